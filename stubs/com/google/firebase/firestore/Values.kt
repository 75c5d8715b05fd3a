// Stand-in for Cloud Firestore (Firebase is not served here): how the in-memory database stores,
// compares and maps values. Writes store what Firestore stores (whole numbers as Long, Float as
// Double, Date as Timestamp, enums by name, objects as maps of their fields, lists and maps
// recursively); toObject fills a class's fields back from those values. Stored values are never
// changed in place: writes work on copies, and reads hand out copies.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date

/** A value worked out at write time from what the field holds. */
class FieldValue private constructor(private val apply: (Any?) -> Any?) {
    internal fun applyTo(old: Any?): Any? = apply(old)

    companion object {
        /** Adds each element that the array does not hold yet; a field that is no array becomes one. */
        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue {
            val union = elements.map(::normalize)
            return FieldValue { old ->
                val result = ArrayList((old as? List<*>).orEmpty())
                union.forEach { if (it !in result) result.add(it) }
                result
            }
        }

        /** Adds to the number that the field holds; a field that holds no number becomes the operand. */
        @JvmStatic
        fun increment(operand: Double): FieldValue = FieldValue { old -> if (old is Number) old.toDouble() + operand else operand }
    }
}

/** Marks a field that a document does not have. */
internal object Absent

internal fun normalize(value: Any?): Any? = when (value) {
    null, is String, is Boolean, is Long, is Double, is Timestamp, is FieldValue -> value
    is Int, is Short, is Byte -> (value as Number).toLong()
    is Float -> value.toDouble()
    is Date -> Timestamp(value)
    is Enum<*> -> value.name
    is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to normalize(v) }
    is Iterable<*> -> value.map(::normalize)
    is Array<*> -> value.map(::normalize)
    else -> fieldsOf(value.javaClass).filter { !it.isAnnotationPresent(DocumentId::class.java) }
        .associateTo(LinkedHashMap<String, Any?>()) { it.name to normalize(it.get(value)) }
}

/** The fields that set or add store for a map or an object. */
@Suppress("UNCHECKED_CAST")
internal fun storedFields(data: Any): Map<String, Any?> =
    normalize(data) as? Map<String, Any?> ?: throw IllegalArgumentException("Invalid data: only maps and objects can be stored")

internal fun deepCopy(value: Any?): Any? = when (value) {
    is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to deepCopy(v) }
    is List<*> -> value.map(::deepCopy)
    else -> value
}

@Suppress("UNCHECKED_CAST")
internal fun copyOf(data: Map<String, Any?>): MutableMap<String, Any?> = deepCopy(data) as MutableMap<String, Any?>

/** The value at a dotted path such as "specifications.Warranty", or Absent. */
internal fun fieldAt(data: Map<String, Any?>?, path: String): Any? =
    path.split('.').fold<String, Any?>(data) { node, key -> if (node is Map<*, *> && node.containsKey(key)) node[key] else Absent }

/** Writes a value at a dotted path of a copied document, creating the maps on the way. */
@Suppress("UNCHECKED_CAST")
internal fun setAt(data: MutableMap<String, Any?>, path: String, value: Any?) {
    val keys = path.split('.')
    var node = data
    for (key in keys.dropLast(1)) {
        node = node[key] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { node[key] = it }
    }
    node[keys.last()] = resolve(node[keys.last()], value)
}

/** Merges fields into a copied document, map into map, as set with SetOptions.merge() does. */
@Suppress("UNCHECKED_CAST")
internal fun mergeInto(target: MutableMap<String, Any?>, fields: Map<String, Any?>) {
    for ((key, value) in fields) {
        val old = target[key]
        if (value is Map<*, *> && old is Map<*, *>) {
            mergeInto(old as MutableMap<String, Any?>, value as Map<String, Any?>)
        } else {
            target[key] = resolve(old, value)
        }
    }
}

private fun resolve(old: Any?, new: Any?): Any? = when (new) {
    is FieldValue -> new.applyTo(old)
    is Map<*, *> -> new.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to resolve((old as? Map<*, *>)?.get(k), v) }
    else -> new
}

internal fun sameValue(a: Any?, b: Any?): Boolean = if (a is Number && b is Number) compareNumbers(a, b) == 0 else a == b

private fun compareNumbers(a: Number, b: Number): Int =
    if (a is Long && b is Long) a.compareTo(b) else a.toDouble().compareTo(b.toDouble())

/** Firestore's order: null, booleans, numbers, timestamps, strings, arrays, maps. */
internal fun compareFieldValues(a: Any?, b: Any?): Int {
    fun typeOrder(v: Any?) = when (v) { null -> 0; is Boolean -> 1; is Number -> 2; is Timestamp -> 3; is String -> 4; is List<*> -> 5; else -> 6 }
    val byType = typeOrder(a).compareTo(typeOrder(b))
    return when {
        byType != 0 -> byType
        a is Boolean -> a.compareTo(b as Boolean)
        a is Number -> compareNumbers(a, b as Number)
        a is Timestamp -> a.compareTo(b as Timestamp)
        a is String -> a.compareTo(b as String)
        else -> 0
    }
}

/** The stored fields of a class: its and its superclasses' own fields, neither static nor transient. */
private fun fieldsOf(type: Class<*>): List<Field> =
    generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }
        .toList()

/**
 * Builds the object with its no-argument constructor, then sets each field that the data holds
 * under the field's name, converted to the field's type; other fields keep their defaults. The
 * @DocumentId field gets the document's id.
 */
internal fun <T> mapToObject(data: Map<String, Any?>, type: Class<T>, id: String?): T {
    val instance = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    for (field in fieldsOf(type)) {
        if (field.isAnnotationPresent(DocumentId::class.java)) {
            if (id != null) field.set(instance, id)
        } else if (data.containsKey(field.name)) {
            val value = data[field.name]
            if (value != null || !field.type.isPrimitive) field.set(instance, convert(value, field.genericType))
        }
    }
    return instance
}

@Suppress("UNCHECKED_CAST")
private fun convert(value: Any?, type: Type): Any? {
    if (value == null) return null
    val raw = rawClass(type)
    return when {
        raw == Any::class.java -> deepCopy(value)
        raw == Int::class.javaPrimitiveType || raw == Int::class.javaObjectType -> (value as Number).toInt()
        raw == Long::class.javaPrimitiveType || raw == Long::class.javaObjectType -> (value as Number).toLong()
        raw == Double::class.javaPrimitiveType || raw == Double::class.javaObjectType -> (value as Number).toDouble()
        raw == Float::class.javaPrimitiveType || raw == Float::class.javaObjectType -> (value as Number).toFloat()
        raw == Boolean::class.javaPrimitiveType || raw == Boolean::class.javaObjectType -> value as Boolean
        raw == String::class.java -> value as String
        raw == Timestamp::class.java -> value as Timestamp
        raw == Date::class.java -> (value as Timestamp).toDate()
        raw.isEnum -> raw.enumConstants.first { (it as Enum<*>).name == value }
        raw.isAssignableFrom(ArrayList::class.java) -> (value as List<*>).map { convert(it, typeArgument(type, 0)) }
        raw.isAssignableFrom(LinkedHashMap::class.java) ->
            (value as Map<*, *>).entries.associateTo(LinkedHashMap<Any?, Any?>()) { (k, v) -> k to convert(v, typeArgument(type, 1)) }
        else -> mapToObject(value as Map<String, Any?>, raw, null)
    }
}

private fun rawClass(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> rawClass(type.rawType)
    is WildcardType -> rawClass(type.upperBounds[0])
    else -> Any::class.java
}

private fun typeArgument(type: Type, index: Int): Type =
    (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(index) ?: Any::class.java
