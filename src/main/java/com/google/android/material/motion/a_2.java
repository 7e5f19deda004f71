/*
 * Serves as a ValueAnimator listener that, on each frame, hands the animator and its stored view
 * to one of two static routines, chosen by the kind fixed at construction.
 */
package com.google.android.material.motion;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.ismaeldivita.chipnavigation.util.TextViewKt;

public final class a_2 implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final View view;

    /**
     * The view must match the kind: kind 0 needs a ClippableRoundedCornerLayout and any other kind
     * a TextView, or the cast throws ClassCastException on the first frame.
     */
    public a_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 animates a rounded-corner container; any other kind animates a text view.
        switch (this.kind) {
            case 0:
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) this.view, valueAnimator);
                return;
            default:
                TextViewKt.a((TextView) this.view, valueAnimator);
                return;
        }
    }
}
