/*
 * Bundles many small callbacks into one function object. The `kind` chosen at construction selects
 * the branch, and the untyped slots `first`, `second` and `third` carry that branch's captured
 * values, cast back on each call. `invoke(Any?)` is the single entry point: it sends kinds 4–7 to
 * `place`, kinds 0, 1, 13 and 20 to `invoke(EffectScope)`, kinds 9 and 17 to `invoke(DrawScope)`,
 * and kinds 18, 23, 24 and every unlisted kind to `handleThrowable`, and it handles the rest
 * inline. The object holds no mutable state of its own, so slots that do not match the kind fail
 * only as a `ClassCastException` when the branch runs.
 */
package app.ui.render

import android.view.View
import android.view.ViewTreeObserver

import androidx.datastore.preferences.protobuf.p1_2

import activity.BackDispatcher

import measure.MeasureScope
import measure.Placeable
import measure.PlacementScope

import units.IntOffset

import node.LayoutNode
import node.NodeOwners
import node.TraversableNode
import node.TraversalAction

import platform.DragAndDropManager
import platform.HostView
import platform.PlatformLambdas

import textfield.CommandLambdas
import textfield.KeyCommand
import textfield.KeyInput
import textfield.TextFieldDrawing
import textfield.TextFieldState

import common.SharedFunctions

import editing.PreparedSelection

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import focus.FocusTarget

import navigation.BackStackEntry
import navigation.Destination
import navigation.Navigator

import backstack.BackStackEntries

import collections.StackNode

import text.MultiParagraph
import text.TextRange

import navhost.EntryNavigator

import graphics.CanvasConversions
import graphics.Color
import graphics.DrawCanvas
import graphics.LayerScopeImpl
import graphics.Shadow
import graphics.TransformOrigin

import geometry.GeometryHelpers

import input.CommitTextCommand
import input.EditProcessor
import input.ImeAction
import input.InputSession
import input.OffsetMapping
import input.TextFieldValue

import animation.DisposableResult
import animation.EnterTransition
import animation.ExitTransition
import animation.TransitionScope
import animation.TransitionState

import runtime.EffectResult
import runtime.EffectScope
import runtime.MutableState
import runtime.State

import modifiers.OffsetNode
import modifiers.OffsetPxNode
import modifiers.PaddingNode
import modifiers.PaddingValuesNode

import snapshot.StateList

import saveable.RegistryHolder
import saveable.StateHolder

import dragdrop.DragAndDropNode
import dragdrop.DragEvent
import dragdrop.DropTarget

import errors.Preconditions

import channels.BufferedChannel
import channels.Channel
import channels.ChannelFailure
import channels.ChannelSymbols

import queue.QueueHolder

import coroutines.Context

import coroutinesupport.ExceptionHandling

import imagestate.EmptyState
import imagestate.ErrorState
import imagestate.LoadingState
import imagestate.PainterState
import imagestate.SuccessState

import request.NullRequestDataException

import painting.Painter

import viewinterop.ViewHolder

import style.TextDecoration
import style.UnspecifiedStyle

import drawing.DrawScope
import drawing.FillStyle

import util.Helpers

/**
 * Each helper below branches on `kind` separately, so a kind must be handled consistently in
 * `invoke(Any?)` and in the helper it forwards to. Any kind the helper does not name falls into
 * that helper's `else` branch.
 */
class SwitchLambda(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val kind: Int
): Lambda<Any?>(1), (Any?) -> Any? {

	/**
	 * Places one child at an offset derived from the captured node. Offsets given in Dp are turned
	 * into whole pixels through the `MeasureScope`'s density with `roundToPx`.
	 */
	fun place(placementScope: PlacementScope) {
		when (kind) {
			// The `OffsetNode` holds separate x and y values. With `rtlAware` set, `placeRelative`
			// mirrors the x offset in right-to-left layouts; otherwise x is applied as given.
			4 -> {
				val element = first as OffsetNode
				val placeable = second as Placeable
				val scope = third as MeasureScope
				if (element.rtlAware) {
					PlacementScope.placeRelative(placementScope, placeable, scope.roundToPx(element.offsetX), scope.roundToPx(element.offsetY))
				} else {
					PlacementScope.place(placementScope, placeable, scope.roundToPx(element.offsetX), scope.roundToPx(element.offsetY))
				}
			}
			// The offset lambda is evaluated on every placement rather than once, so it can read
			// state that changes between frames. The `IntOffset` packs x in the high 32 bits and y
			// in the low 32 bits: for example, a packed value of `0x0000000A_00000014` yields x=10
			// and y=20.
			5 -> {
				val element = first as OffsetPxNode
				// For this kind the slot order differs from kind 4: `second` is the `MeasureScope`
				// and `third` is the `Placeable`.
				val offset = (element.offset.invoke(second as MeasureScope) as IntOffset).packedValue
				if (element.rtlAware) {
					PlacementScope.placeRelativeWithLayer(placementScope, third as Placeable, (offset shr 32).toInt(), (0xffffffffL and offset).toInt())
				} else {
					PlacementScope.placeWithLayer(placementScope, third as Placeable, (offset shr 32).toInt(), (0xffffffffL and offset).toInt(), null, 12)
				}
			}
			// Padding placement shifts the child by the start and top insets only. The measured
			// size is assumed to already account for end and bottom.
			6 -> {
				val element = first as PaddingNode
				val placeable = second as Placeable
				val scope = third as MeasureScope

				// `start` is used as the x offset, so with `rtlAware` the `placeRelative` call
				// mirrors it into a right-side inset in RTL.
				if (element.rtlAware) {
					PlacementScope.placeRelative(placementScope, placeable, scope.roundToPx(element.start), scope.roundToPx(element.top))
				} else {
					PlacementScope.place(placementScope, placeable, scope.roundToPx(element.start), scope.roundToPx(element.top))
				}
			}
			else -> {
				// Kind 7 and any unlisted kind use a different slot order: `Placeable` first,
				// `MeasureScope` second, node third.
				val placeable = first as Placeable
				val scope = second as MeasureScope
				val element = third as PaddingValuesNode
				// The left padding is resolved against the current layout direction. In RTL the
				// `PaddingValues`' end inset becomes the left offset, and `place` itself never
				// mirrors.
				PlacementScope.place(
					placementScope,
					placeable,
					scope.roundToPx(element.paddingValues.calculateLeftPadding(scope.layoutDirection)),
					scope.roundToPx(element.paddingValues.calculateTopPadding()),
				)
			}
		}
	}

	/**
	 * Cleanup paths that receive a `Throwable`, chosen by `kind`.
	 */
	fun handleThrowable(throwable: Throwable) {
		when (kind) {
			// Order matters here. The first callback sees the throwable before the channel is
			// closed. Closing before draining means no new element can arrive while the loop
			// empties the buffer.
			18 -> {
				val onSuccessCleanup = first as (Any?) -> Any?
				val holder = second as QueueHolder
				val onUndelivered = third as (Any?, Any?) -> Any?

				onSuccessCleanup(throwable)
				(holder.channel as Channel).close(throwable)

				// hands every element still queued to the undelivered-element callback
				var result: Unit?
				do {
					// `tryReceive` never suspends. A `ChannelFailure` result (empty or closed) is
					// mapped to null, which ends the loop.
					var element: Any? = (holder.channel as Channel).tryReceive()
					if (element is ChannelFailure) {
						element = null
					}
					// A null element also ends the drain, so a buffered null would stop the loop
					// even if more elements follow it.
					if (element == null) {
						result = null
					} else {
						onUndelivered(element, throwable)
						result = Unit
					}
				} while (result != null)
			}
			23 -> {
				// `removeOnPreDrawListener` throws `IllegalStateException` on a `ViewTreeObserver`
				// that is no longer alive, so a dead observer is simply skipped.
				val observer = second as ViewTreeObserver
				val listener = third as ViewTreeObserver.OnPreDrawListener
				if (!observer.isAlive) {
					return
				}
				observer.removeOnPreDrawListener(listener)
			}
			24 -> {
				if (first !== ChannelSymbols.noValue) {
					val onUndeliveredElement = (second as BufferedChannel).onUndeliveredElement
					androidx.concurrent.futures.a.u(third)
					throw NullPointerException()
				}
			}
			else -> {
				// The element in `second` is passed to the undelivered-element callback through a
				// catching wrapper. Any exception that comes back is reported to the coroutine
				// context's exception handling instead of propagating to the caller.
				val onUndeliveredElement = first as (Any?) -> Any?
				val context = third as Context
				val exception = SharedFunctions.callUndeliveredElementCatching(onUndeliveredElement, second, null)
				if (exception != null) {
					ExceptionHandling.handleException(context, exception)
				}
			}
		}
	}

	/**
	 * `traversalAction` starts as `ContinueTraversal` and is only changed by the drag-and-drop
	 * kinds 14 and 15, which return it as their result.
	 */
	override operator fun invoke(p1: Any?): Any? {
		var traversalAction = TraversalAction.ContinueTraversal
		return when (kind) {
			0 -> invoke(p1 as EffectScope)
			1 -> invoke(p1 as EffectScope)
			// Applies animated layer properties. A null `State` means that property is not
			// animated and uses its default: alpha 1, scale 1 on both axes, and a centered
			// transform origin.
			2 -> {
				val alpha = first as State?
				val scope = p1 as LayerScopeImpl
				scope.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
				val scale = second as State?
				scope.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
				// The same scale value drives both axes, so this branch can only scale uniformly.
				scope.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
				val transformOrigin = third as State?
				scope.setTransformOrigin(
					if (transformOrigin != null) (transformOrigin.value as TransformOrigin).packedValue else TransformOrigin.center
				)
				Unit
			}
			// Chooses the transform origin for a transition state by its ordinal. Ordinal 1 uses
			// `first` directly. Ordinal 2 prefers the exit transition's scale origin over the
			// enter one, and ordinal 0 prefers enter over exit.
			3 -> {
				val ordinal = (p1 as TransitionState).ordinal
				var value: TransformOrigin? = null

				when (ordinal) {
					1 -> {
						value = first as TransformOrigin?
					}
					2 -> {
						val exitScale = (third as ExitTransition).data.scale

						if (exitScale != null) {
							value = TransformOrigin(exitScale.transformOrigin)
						} else {
							val enterScale = (second as EnterTransition).data.scale

							if (enterScale != null) {
								value = TransformOrigin(enterScale.transformOrigin)
							}
						}
					}
					0 -> {
						val enterScale = (second as EnterTransition).data.scale

						if (enterScale != null) {
							value = TransformOrigin(enterScale.transformOrigin)
						} else {
							val exitScale = (third as ExitTransition).data.scale

							if (exitScale != null) {
								value = TransformOrigin(exitScale.transformOrigin)
							}
						}
					}
					else -> throw p1_2(0)
				}

				// When no branch produced an origin, for example ordinal 0 with neither transition
				// declaring a scale, the result is the center origin.
				TransformOrigin(value?.packedValue ?: TransformOrigin.center)
			}
			4 -> {
				place(p1 as PlacementScope)
				Unit
			}
			5 -> {
				place(p1 as PlacementScope)
				Unit
			}
			6 -> {
				place(p1 as PlacementScope)
				Unit
			}
			7 -> {
				place(p1 as PlacementScope)
				Unit
			}
			// Pushes a new `TextFieldValue` into two states and reports plain-text changes only.
			// For example, with text state "ab" and new text "abc", `changed` is true and `first`
			// receives "abc". A selection-only change updates `valueState` without calling
			// `first`.
			8 -> {
				val newValue = p1 as TextFieldValue
				val valueState = second as MutableState
				valueState.value = newValue
				val textState = third as MutableState
				// The comparison must read the old text before the next assignment overwrites it.
				val changed = (textState.value as String?) != newValue.annotatedString.text
				val annotatedString = newValue.annotatedString
				textState.value = annotatedString.text
				if (changed) {
					(first as (Any?) -> Any?).invoke(annotatedString.text)
				}
				Unit
			}
			9 -> {
				invoke(p1 as DrawScope)
				Unit
			}
			// Applies a batch of edit commands and publishes the result. The platform input
			// service is updated only while the captured session is still its current one, so a
			// stale session never overwrites a newer one.
			10 -> {
				val commands = p1 as List<*>
				val processor = first as EditProcessor
				val onChange = second as (Any?) -> Any?
				val session = (third as Ref.ObjectRef<*>).element as InputSession?
				val newValue = processor.apply(commands)
				if (session != null && (session.service.currentSession.get() as InputSession?) == session) {
					session.platformService.updateState(null, newValue)
				}
				// `onChange` runs whether or not a session is active, so the caller always sees
				// the processed value.
				onChange(newValue)
				Unit
			}
			// Executes one keyboard command against the prepared selection, switching on the
			// `KeyCommand` ordinal. Most movement commands do nothing on empty text.
			11 -> {
				val action = p1 as PreparedSelection

				when ((first as KeyCommand).ordinal) {
					// A collapsed selection moves one character. A range instead collapses to its
					// visual left edge: with selection 3..7 in LTR the cursor lands at 3, and in
					// RTL at 7.
					0 -> {
						val moveLeft = CommandLambdas.moveCursorLeft
						// Horizontal moves clear `cachedX`; the vertical line and page moves below
						// (10–13, 28–31) leave it as it is.
						action.state.cachedX = null

						if (action.text.text.length > 0) {
							if (TextRange.collapsed(action.selection)) {
								moveLeft.invoke(action)
							} else {
								val index = if (action.isLtr()) {
									TextRange.min(action.selection)
								} else {
									TextRange.max(action.selection)
								}
								action.setSelection(index, index)
							}
						}
					}
					// Mirror of the left move: a range collapses to its visual right edge, which
					// is the max in LTR and the min in RTL.
					1 -> {
						val moveRight = CommandLambdas.moveCursorRight
						action.state.cachedX = null

						if (action.text.text.length > 0) {
							if (TextRange.collapsed(action.selection)) {
								moveRight.invoke(action)
							} else {
								val index = if (action.isLtr()) {
									TextRange.max(action.selection)
								} else {
									TextRange.min(action.selection)
								}
								action.setSelection(index, index)
							}
						}
					}
					// Word moves are mapped through direction: in LTR this goes to the next word
					// boundary, in RTL to the previous one. A null boundary leaves the selection
					// unchanged.
					2 -> {
						val task = action.state

						task.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								task.cachedX = null

								if (action.text.text.length > 0) {
									val rightIndex: Number? = action.nextWordOffset()

									if (rightIndex != null) {
										val index = rightIndex.toInt()
										action.setSelection(index, index)
									}
								}
							} else {
								task.cachedX = null

								if (action.text.text.length > 0) {
									val rightIndex: Number? = action.prevWordOffset()

									if (rightIndex != null) {
										val index = rightIndex.toInt()
										action.setSelection(index, index)
									}
								}
							}
						}
					}
					// Opposite of ordinal 2: the previous word in LTR, the next word in RTL.
					3 -> {
						val task = action.state

						task.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								task.cachedX = null

								if (action.text.text.length > 0) {
									val rightIndex: Number? = action.prevWordOffset()

									if (rightIndex != null) {
										val index = rightIndex.toInt()
										action.setSelection(index, index)
									}
								}
							} else {
								task.cachedX = null

								if (action.text.text.length > 0) {
									val rightIndex: Number? = action.nextWordOffset()

									if (rightIndex != null) {
										val index = rightIndex.toInt()
										action.setSelection(index, index)
									}
								}
							}
						}
					}
					4 -> action.moveToNextParagraph()
					5 -> action.moveToPrevParagraph()
					6 -> action.moveToLineStart()
					7 -> action.moveToLineEnd()
					// Visual line-start or line-end: in LTR this is the line start, and in RTL the
					// same key goes to the line end.
					8 -> {
						action.state.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								action.moveToLineStart()
							} else {
								action.moveToLineEnd()
							}
						}
					}
					9 -> {
						action.state.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								action.moveToLineEnd()
							} else {
								action.moveToLineStart()
							}
						}
					}
					// Line moves need a finished text layout. Without `layoutResult` the command
					// is silently ignored. Here the cursor moves one line up (-1).
					10 -> {
						if (action.text.text.length > 0) {
							val layoutResult = action.layoutResult
							if (layoutResult != null) {
								val index = action.jumpByLines(layoutResult, -1)
								action.setSelection(index, index)
							}
						}
					}
					11 -> {
						if (action.text.text.length > 0) {
							val layoutResult = action.layoutResult
							if (layoutResult != null) {
								val index = action.jumpByLines(layoutResult, 1)
								action.setSelection(index, index)
							}
						}
					}
					// Page moves depend on `layoutState` rather than `layoutResult`; -1 pages
					// backward and +1 forward.
					12 -> {
						if (action.text.text.length > 0) {
							val layoutState = action.layoutState
							if (layoutState != null) {
								val index = action.jumpByPages(layoutState, -1)
								action.setSelection(index, index)
							}
						}
					}
					13 -> {
						if (action.text.text.length > 0) {
							val layoutState = action.layoutState
							if (layoutState != null) {
								val index = action.jumpByPages(layoutState, 1)
								action.setSelection(index, index)
							}
						}
					}
					// Jumps to offset 0. Ordinal 15 below jumps to the text length, for example 12
					// for a 12-character text.
					14 -> {
						action.state.cachedX = null

						if (action.text.text.length > 0) {
							action.setSelection(0, 0)
						}
					}
					15 -> {
						action.state.cachedX = null

						val editingBuffer = action.text

						if (editingBuffer.text.length > 0) {
							val length = editingBuffer.text.length
							action.setSelection(length, length)
						}
					}
					// Clipboard commands go through the `KeyInput`'s selection manager rather than
					// the prepared selection.
					16 -> {
						val holder = second as KeyInput
						holder.selectionManager.copy(false)
					}
					17 -> {
						val holder = second as KeyInput
						holder.selectionManager.paste()
					}
					18 -> {
						val holder = second as KeyInput
						holder.selectionManager.cut()
					}
					// Deletion commands remove the selection if there is one, otherwise the given
					// span. The resulting command list is applied only when it is non-null.
					19 -> {
						val commands = action.deleteIfSelectedOr(CommandLambdas.deletePrevChar)
						if (commands != null) {
							(second as KeyInput).apply(commands)
						}
					}
					20 -> {
						val commands = action.deleteIfSelectedOr(CommandLambdas.deleteNextChar)
						if (commands != null) {
							(second as KeyInput).apply(commands)
						}
					}
					21 -> {
						val commands = action.deleteIfSelectedOr(CommandLambdas.deletePrevWord)
						if (commands != null) {
							(second as KeyInput).apply(commands)
						}
					}
					22 -> {
						val commands = action.deleteIfSelectedOr(CommandLambdas.deleteNextWord)
						if (commands != null) {
							(second as KeyInput).apply(commands)
						}
					}
					23 -> {
						val commands = action.deleteIfSelectedOr(CommandLambdas.deleteToLineStart)
						if (commands != null) {
							(second as KeyInput).apply(commands)
						}
					}
					24 -> {
						val commands = action.deleteIfSelectedOr(CommandLambdas.deleteToLineEnd)
						if (commands != null) {
							(second as KeyInput).apply(commands)
						}
					}
					// Selects everything: for a 5-character text the selection becomes 0..5.
					25 -> {
						action.state.cachedX = null

						val editingBuffer = action.text

						if (editingBuffer.text.length > 0) {
							action.setSelection(0, editingBuffer.text.length)
						}
					}
					// Character moves that extend the selection. The cursor position passed in is
					// the low 32 bits of the packed selection, and a return of -1 leaves the
					// selection untouched. `selectMovement` runs even on empty text.
					26 -> {
						val property = action.state

						property.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								property.cachedX = null

								if (action.text.text.length > 0) {
									val nextFast = kotlin.jvm.internal.k_2.w(
										(action.selection and 0xffffffffL).toInt(),
										action.text.text,
									)

									if (nextFast != -1) {
										action.setSelection(nextFast, nextFast)
									}
								}
							} else {
								property.cachedX = null

								if (action.text.text.length > 0) {
									val previousFast = kotlin.jvm.internal.k_2.v(
										(action.selection and 0xffffffffL).toInt(),
										action.text.text,
									)

									if (previousFast != -1) {
										action.setSelection(previousFast, previousFast)
									}
								}
							}
						}

						// `selectMovement` is called after every extending variant, 26 through 41.
						action.selectMovement()
					}
					27 -> {
						val property = action.state

						property.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								property.cachedX = null

								if (action.text.text.length > 0) {
									val previousFast = kotlin.jvm.internal.k_2.v(
										(action.selection and 0xffffffffL).toInt(),
										action.text.text,
									)

									if (previousFast != -1) {
										action.setSelection(previousFast, previousFast)
									}
								}
							} else {
								property.cachedX = null

								if (action.text.text.length > 0) {
									val nextFast = kotlin.jvm.internal.k_2.w(
										(action.selection and 0xffffffffL).toInt(),
										action.text.text,
									)

									if (nextFast != -1) {
										action.setSelection(nextFast, nextFast)
									}
								}
							}
						}

						action.selectMovement()
					}
					// Extending version of the line moves; the layout must exist, as in ordinals
					// 10 and 11.
					28 -> {
						if (action.text.text.length > 0) {
							val layoutResult = action.layoutResult
							if (layoutResult != null) {
								val index = action.jumpByLines(layoutResult, -1)
								action.setSelection(index, index)
							}
						}

						action.selectMovement()
					}
					29 -> {
						if (action.text.text.length > 0) {
							val layoutResult = action.layoutResult
							if (layoutResult != null) {
								val index = action.jumpByLines(layoutResult, 1)
								action.setSelection(index, index)
							}
						}

						action.selectMovement()
					}
					30 -> {
						if (action.text.text.length > 0) {
							val layoutState = action.layoutState
							if (layoutState != null) {
								val index = action.jumpByPages(layoutState, -1)
								action.setSelection(index, index)
							}
						}

						action.selectMovement()
					}
					31 -> {
						if (action.text.text.length > 0) {
							val layoutState = action.layoutState
							if (layoutState != null) {
								val index = action.jumpByPages(layoutState, 1)
								action.setSelection(index, index)
							}
						}

						action.selectMovement()
					}
					32 -> {
						action.state.cachedX = null

						if (action.text.text.length > 0) {
							action.setSelection(0, 0)
						}

						action.selectMovement()
					}
					33 -> {
						action.state.cachedX = null

						val editingBuffer = action.text

						if (editingBuffer.text.length > 0) {
							val length = editingBuffer.text.length
							action.setSelection(length, length)
						}

						action.selectMovement()
					}
					// Extending word moves; ordinal 34 uses the previous word in LTR and ordinal
					// 35 the next.
					34 -> {
						val property = action.state

						property.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								property.cachedX = null

								if (action.text.text.length > 0) {
									val rightIndex: Number? = action.prevWordOffset()

									if (rightIndex != null) {
										val index = rightIndex.toInt()
										action.setSelection(index, index)
									}
								}
							} else {
								property.cachedX = null

								if (action.text.text.length > 0) {
									val rightIndex: Number? = action.nextWordOffset()

									if (rightIndex != null) {
										val index = rightIndex.toInt()
										action.setSelection(index, index)
									}
								}
							}
						}

						action.selectMovement()
					}
					35 -> {
						val property = action.state

						property.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								property.cachedX = null

								if (action.text.text.length > 0) {
									val rightIndex: Number? = action.nextWordOffset()

									if (rightIndex != null) {
										val index = rightIndex.toInt()
										action.setSelection(index, index)
									}
								}
							} else {
								property.cachedX = null

								if (action.text.text.length > 0) {
									val rightIndex: Number? = action.prevWordOffset()

									if (rightIndex != null) {
										val index = rightIndex.toInt()
										action.setSelection(index, index)
									}
								}
							}
						}

						action.selectMovement()
					}
					36 -> {
						action.moveToNextParagraph()
						action.selectMovement()
					}
					37 -> {
						action.moveToPrevParagraph()
						action.selectMovement()
					}
					38 -> {
						action.moveToLineStart()
						action.selectMovement()
					}
					39 -> {
						action.moveToLineEnd()
						action.selectMovement()
					}
					40 -> {
						action.state.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								action.moveToLineStart()
							} else {
								action.moveToLineEnd()
							}
						}

						action.selectMovement()
					}
					41 -> {
						action.state.cachedX = null

						if (action.text.text.length > 0) {
							if (action.isLtr()) {
								action.moveToLineEnd()
							} else {
								action.moveToLineStart()
							}
						}

						action.selectMovement()
					}
					// Collapses the selection to the offset held in the low 32 bits of the packed
					// selection: a selection 2..5 becomes 5..5.
					42 -> {
						action.state.cachedX = null

						if (action.text.text.length > 0) {
							val end = (action.selection and 0xffffffffL).toInt()
							action.setSelection(end, end)
						}
					}
					// Enter inserts a newline only in multi-line fields. A single-line field
					// instead fires its IME action callback.
					43 -> {
						val holder = second as KeyInput

						if (!holder.singleLine) {
							val command = CommitTextCommand("\n", 1)
							holder.apply(Helpers.singletonList(command))
						} else {
							holder.state.onImeAction.invoke(ImeAction(holder.imeAction))
						}
					}
					// Tab inserts a tab character in multi-line fields. In single-line fields it
					// clears the captured flag so the caller can see that the key was not
					// consumed.
					44 -> {
						val holder = second as KeyInput

						if (!holder.singleLine) {
							val command = CommitTextCommand("\t", 1)
							holder.apply(Helpers.singletonList(command))
						} else {
							(third as Ref.BooleanRef).element = false
						}
					}
					// Undo first records the current value, then pops. With undo stack C→B→A (C on
					// top), the pop sets the top to B, moves C onto the redo stack, subtracts C's
					// text length from `storedChars`, and restores B.
					45 -> {
						val holder = second as KeyInput

						holder.undoManager?.let {
							it.record(
								TextFieldValue.copyWith(
									action.currentValue,
									action.text,
									action.selection,
									4,
								),
							)
						}

						val undoManager = holder.undoManager
						var restored: TextFieldValue? = null

						if (undoManager != null) {
							val stack = undoManager.undoStack

							if (stack != null) {
								// Only the top node is popped, and only when another node lies
								// beneath it. A stack holding a single value is never emptied by
								// undo, and nothing is restored.
								val previous = stack.next as StackNode?

								if (previous != null) {
									undoManager.undoStack = previous
									undoManager.storedChars -= (stack.value as TextFieldValue).annotatedString.text.length
									val edit = stack.value as TextFieldValue
									undoManager.redoStack = StackNode(3, undoManager.redoStack, edit)
									restored = previous.value as TextFieldValue
								}
							}

							// `onValueChange` runs only when a value was actually popped.
							if (restored != null) {
								holder.onValueChange.invoke(restored)
							}
						}
					}
					// Redo pops the redo stack and pushes that value back onto the undo stack. For
					// example, a redo entry with text "hello" and `storedChars` 10 gives 15, and
					// the popped value is restored.
					46 -> {
						val holder = second as KeyInput
						val undoManager = holder.undoManager
						var restored: TextFieldValue? = null

						if (undoManager != null) {
							val stackBase = undoManager.redoStack

							if (stackBase != null) {
								undoManager.redoStack = stackBase.next as StackNode?
								val stack = stackBase.value as TextFieldValue
								undoManager.undoStack = StackNode(3, undoManager.undoStack, stack)
								undoManager.storedChars = stack.annotatedString.text.length + undoManager.storedChars
								restored = stackBase.value as TextFieldValue
							}

							if (restored != null) {
								holder.onValueChange.invoke(restored)
							}
						}
					}
					else -> {
					}
				}

				Unit
			}
			// Kind 13 registers a saveable-state registry; see `invoke(EffectScope)`.
			13 -> invoke(p1 as EffectScope)
			// Visits one drag-and-drop node as a session starts. Detached nodes skip their whole
			// subtree. Attached nodes create a drop target from the event, and are registered with
			// the host's `DragAndDropManager` only when one is produced.
			14 -> {
				val event = p1 as DragAndDropNode

				// A node still holding a target from an earlier session goes to
				// `Preconditions.throwIllegalState` before any new target is made.
				if (!event.isAttached) {
					traversalAction = TraversalAction.SkipSubtreeAndContinueTraversal
				} else {
					if (event.target != null) {
						Preconditions.throwIllegalState("DragAndDropTarget self reference must be " +
								"null at the start of a drag and drop session")
						throw NullPointerException()
					}

					event.target = PlatformLambdas.dropTargetFactory.invoke(first as DragEvent) as DropTarget?
					val accepted = event.target != null

					if (accepted) {
						val hostNode = NodeOwners.requireOwner(second as DragAndDropNode) as HostView
						val frame = hostNode.dragAndDropManager as DragAndDropManager

						frame.targets.add(event)
					}

					// The flag is OR-ed, so one accepting descendant keeps it true for the rest of
					// the traversal.
					val hasAtLeastOneDragAndDropDescendantFlag = third as Ref.BooleanRef

					hasAtLeastOneDragAndDropDescendantFlag.element = hasAtLeastOneDragAndDropDescendantFlag.element || accepted
				}

				traversalAction
			}
			// Searches registered targets for the one under the pointer. The first registered node
			// whose bounds contain the motion event's x,y is stored in the `ObjectRef` and stops
			// the traversal. Unregistered nodes or misses continue it.
			15 -> {
				val dragAndDropNode = p1 as TraversableNode
				val p1Node = dragAndDropNode as DragAndDropNode

				val innerHostNode = NodeOwners.requireOwner(second as DragAndDropNode) as HostView
				val frame = innerHostNode.dragAndDropManager as DragAndDropManager

				if (frame.targets.contains(p1Node)) {
					val outermostHost = third as DragEvent

					if (GeometryHelpers.contains(p1Node, GeometryHelpers.offset(outermostHost.motionEvent.x, outermostHost.motionEvent.y))) {
						(first as Ref.ObjectRef<Any?>).element = dragAndDropNode

						traversalAction = TraversalAction.CancelTraversal
					}
				}

				traversalAction
			}
			// Focus search visitor. Reaching `first` yields false without calling the callback.
			// Reaching the `f` value held by `second` fails with "Focus search landed at the
			// root." Any other target's result comes from the callback in `third`.
			16 -> {
				val target = p1 as FocusTarget
				var result = false

				if (target != first as FocusTarget?) {
					if (target == (second as androidx.compose.ui.focus.b_2).f) {
						throw IllegalStateException("Focus search landed at the root.")
					}
					result = (third as (Any?) -> Any?).invoke(target) as Boolean
				}

				result
			}
			17 -> {
				invoke(p1 as DrawScope)
				Unit
			}
			18 -> {
				handleThrowable(p1 as Throwable)
				Unit
			}
			// Maps a back stack entry through its navigator. A null result from `navigate` yields
			// null. The same destination keeps the original entry. A different destination builds
			// a fresh entry, with that destination's default arguments merged into the original
			// arguments.
			19 -> {
				val entry = p1 as BackStackEntry
				val destination = entry.destination as? Destination
				var result: Any? = null

				if (destination != null) {
					val navigator = first as Navigator
					entry.arguments()
					androidx.concurrent.futures.a.u(third)
					val navigated = navigator.navigate(destination)

					if (navigated != null) {
						if (navigated == destination) {
							result = entry
						} else {
							val state = navigator.state()
							val arguments = navigated.addInDefaultArgs(entry.arguments())
							val controller = state.controller
							result = BackStackEntries.create(
								controller.context,
								navigated,
								arguments,
								controller.hostLifecycleState(),
								controller.viewModel,
							)
						}
					}
				}

				result
			}
			20 -> invoke(p1 as EffectScope)
			// Forwards each painter state to the matching optional callback. A null callback or an
			// `EmptyState` does nothing.
			21 -> {
				val sendEvent = p1 as PainterState

				if (sendEvent is LoadingState) {
					val onLoading = first as ((Any?) -> Any?)?

					if (onLoading != null) {
						onLoading(sendEvent)
					}
				} else if (sendEvent is SuccessState) {
					val onSuccess = second as ((Any?) -> Any?)?

					if (onSuccess != null) {
						onSuccess(sendEvent)
					}
				} else if (sendEvent is ErrorState) {
					val onError = third as ((Any?) -> Any?)?

					if (onError != null) {
						onError(sendEvent)
					}
				} else if (sendEvent is EmptyState) {
				}

				Unit
			}
			// Swaps in replacement painters. Loading uses the placeholder in `first`. An error
			// caused by `NullRequestDataException` uses `second`, and any other error uses
			// `third`. When the chosen painter is null, the state is returned unchanged.
			22 -> {
				var sendEventInstance = p1 as PainterState

				if (sendEventInstance is LoadingState) {
					val placeholder = first as Painter?

					if (placeholder != null) {
						sendEventInstance = LoadingState(placeholder)
					}
				} else if (sendEventInstance is ErrorState) {
					val create = sendEventInstance.result

					if (create.throwable is NullRequestDataException) {
						val fallback = second as Painter?

						if (fallback != null) {
							sendEventInstance = ErrorState(fallback, create)
						}
					} else {
						val error = third as Painter?

						if (error != null) {
							sendEventInstance = ErrorState(error, create)
						}
					}
				}

				sendEventInstance
			}
			23 -> {
				handleThrowable(p1 as Throwable)
				Unit
			}
			24 -> {
				handleThrowable(p1 as Throwable)
				Unit
			}
			else -> {
				handleThrowable(p1 as Throwable)
				Unit
			}
		}
	}

	/**
	 * Effect setups, each returning the result that later undoes it.
	 */
	fun invoke(scope: EffectScope): EffectResult {
		when (kind) {
			0 -> {
				// Registers the back callback tied to the owner in `second`; the returned
				// `CallbackDisposable` holds the callback for later removal.
				val dispatcher = first as BackDispatcher
				val owner = second as androidx.lifecycle.x_2
				val callback = third as BackCallback
				dispatcher.addCallback(owner, callback)
				return CallbackDisposable(callback, 1)
			}
			1 -> {
				val list = first as StateList
				val transitionScope = third as TransitionScope
				return DisposableResult(list, second, transitionScope)
			}
			// Each key may hold only one registry at a time, so a second registration with the
			// same key throws. Any saved state for the key is dropped before the live registry
			// takes over.
			13 -> {
				val holder = first as StateHolder
				if (holder.registries.containsKey(second)) {
					throw IllegalArgumentException("Key " + second + " was used multiple times ")
				}
				holder.savedStates.remove(second)
				val registries = holder.registries
				val registry = third as RegistryHolder
				registries.put(second, registry)
				return DisposableResult(registry, holder, second)
			}
			else -> {
				// Kind 20 and any other kind add the entry to the list before returning a result
				// that holds the navigator, entry and list.
				val list = first as StateList
				val entry = second as BackStackEntry
				list.add(entry)
				val navigator = third as EntryNavigator
				return DisposableResult(navigator, entry, list)
			}
		}
	}

	/**
	 * Draws either a text field (kind 9) or an embedded Android view (every other kind).
	 */
	fun invoke(drawScope: DrawScope) {
		when (kind) {
			9 -> {
				val headerModifier = first as TextFieldState
				// Nothing is drawn until the text field has a layout.
				val layoutState = headerModifier.currentLayout() ?: return

				val offsetsCache = second as TextFieldValue
				val stylable = third as OffsetMapping
				val canvas = drawScope.drawContext().canvas()

				val theWidth = (headerModifier.selectionPreview.value as TextRange).packedValue
				val theHeight = (headerModifier.deletionPreview.value as TextRange).packedValue

				val headerSize = layoutState.layoutResult

				val maximumWidth = headerModifier.selectionBackgroundColor
				val cache = headerModifier.highlightPaint

				// Only one highlight is drawn, in priority order: the selection preview, then the
				// deletion preview, then the actual selection. A collapsed range counts as absent.
				if (!TextRange.collapsed(theWidth)) {
					cache.setColor(maximumWidth)

					TextFieldDrawing.drawHighlight(
						canvas,
						theWidth,
						stylable,
						headerSize,
						cache,
					)
				} else if (!TextRange.collapsed(theHeight)) {
					// a fifth of the text color (black when unspecified) highlights the deletion preview
					val textColor = headerSize.layoutInput.style.color()
					// A `Color` is built only when the style color is not the packed value 16L;
					// otherwise the fallback below applies.
					var minimumWidth: Color? = null

					if (textColor != 16L) {
						minimumWidth = Color(textColor)
					}

					val baseColor = minimumWidth?.packedValue ?: Color.black

					// The alpha is scaled to a fifth of the base color's alpha: an opaque color at
					// alpha 1.0 becomes 0.2.
					cache.setColor(
						Color.copyWithAlpha(
							baseColor,
							Color.alphaOf(baseColor) * 0.2f,
						),
					)

					TextFieldDrawing.drawHighlight(
						canvas,
						theHeight,
						stylable,
						headerSize,
						cache,
					)
				} else if (!TextRange.collapsed(offsetsCache.selection)) {
					cache.setColor(maximumWidth)

					TextFieldDrawing.drawHighlight(
						canvas,
						offsetsCache.selection,
						stylable,
						headerSize,
						cache,
					)
				}

				val size = headerSize.size
				val paragraph = headerSize.multiParagraph
				// Overflow means the laid-out size is narrower or shorter than the paragraph, or
				// lines were cut by the max-lines limit. Width is the high 32 bits of `size` and
				// height the low 32.
				val overflows = (size shr 32).toInt() < paragraph.width ||
					paragraph.didExceedMaxLines || (size and 0xffffffffL).toInt() < paragraph.height

				val layoutInput = headerSize.layoutInput
				var shouldClip = false

				// overflow value 3 never clips
				if (overflows && !Helpers.sameValue(layoutInput.overflow, 3)) {
					shouldClip = true
				}

				if (shouldClip) {
					// The clip rectangle runs from origin 0 to the layout size. `save` must come
					// before `clipRect` so the restore in `finally` removes exactly this clip.
					val clipBounds = SharedFunctions.rectOf(
						0L,
						GeometryHelpers.sizeOf(
							(headerSize.size shr 32).toInt(),
							(headerSize.size and 0xffffffffL).toInt(),
						),
					)

					canvas.save()

					DrawCanvas.clipRect(canvas, clipBounds)
				}

				// Missing decoration, shadow and draw style fall back to none, no shadow and fill.
				val invokable = layoutInput.style.spanStyle

				val finalMaximumLines = invokable.textDecoration ?: TextDecoration.none
				val shouldEllipsize = invokable.foreground
				val obfuscationOption = invokable.shadow ?: Shadow.none
				val drawStyle = invokable.drawStyle ?: FillStyle.instance

				try {
					// A brush on the foreground takes precedence over a solid color. Its alpha is
					// used only when the foreground is not the unspecified style, otherwise 1.
					val lineHeightStyle = shouldEllipsize.brush()

					if (lineHeightStyle != null) {
						MultiParagraph.paintWithBrush(
							headerSize.multiParagraph,
							canvas,
							lineHeightStyle,
							if (shouldEllipsize !== UnspecifiedStyle.instance) shouldEllipsize.alpha() else 1.0f,
							obfuscationOption,
							finalMaximumLines,
							drawStyle,
						)
					} else {
						MultiParagraph.paintWithColor(
							headerSize.multiParagraph,
							canvas,
							if (shouldEllipsize !== UnspecifiedStyle.instance) shouldEllipsize.color() else Color.black,
							obfuscationOption,
							finalMaximumLines,
							drawStyle,
						)
					}
				} finally {
					// Restoring in `finally` keeps the canvas save count balanced even if painting
					// throws, but only when a save was actually made.
					if (shouldClip) {
						canvas.restore()
					}
				}
			}
			else -> {
				val holder = first as ViewHolder
				val layoutNode = second as LayoutNode
				val view: View = third as ViewHolder
				val canvas = drawScope.drawContext().canvas()

				// Views that are `GONE` are skipped. `isDrawing` is true only for the span of the
				// `draw` call, and is left false afterward.
				if (holder.view.visibility != View.GONE) {
					holder.isDrawing = true
					val hostView = layoutNode.owner as? HostView

					// The view is drawn only when the layout node's owner is a `HostView`;
					// otherwise nothing is drawn.
					if (hostView != null) {
						val nativeCanvas = CanvasConversions.nativeCanvas(canvas)
						hostView.`getAndroidViewsHandler$ui_release`()
						view.draw(nativeCanvas)
					}

					holder.isDrawing = false
				}
			}
		}
	}
}
