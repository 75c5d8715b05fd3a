/*
 * Adapts a Play services task success to a Kotlin Function1 callback given at construction. All
 * three branches of the kind switch (0, 1 and the default) make the same call and pass the raw
 * task result unchanged to onResult, so only that callback decides what happens next.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class OrderSuccessListener implements OnSuccessListener {
    public final Function1 onResult;
    // Selects which order operation this listener completes.
    public final int kind;

    public OrderSuccessListener(Function1 onResult, int kind) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                onResult.invoke(result);
                return;
            case 1:
                onResult.invoke(result);
                return;
            default:
                onResult.invoke(result);
                return;
        }
    }
}
