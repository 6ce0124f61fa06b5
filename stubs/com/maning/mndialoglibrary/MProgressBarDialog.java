// Small replacement for MNDialog (com.maning.mndialoglibrary, not served), written from the
// project's callers: a progress dialog (0..100) with a message, as a horizontal bar (style 0)
// or a ring (style 1).
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MProgressBarDialog {
    private final Dialog dialog;
    private final TextView message;
    private final ProgressBar bar;
    private final RingView ring;

    private MProgressBarDialog(Context context, int style) {
        if (style == 1) {
            ring = new RingView(context);
            bar = null;
            dialog = MStatusDialog.boxDialog(context, ring, " ");
        } else {
            ring = null;
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            dialog = MStatusDialog.boxDialog(context, bar, " ");
            bar.getLayoutParams().width = (int) (160 * context.getResources().getDisplayMetrics().density);
        }
        dialog.setCancelable(false);
        message = dialog.getWindow().getDecorView().findViewWithTag("message");
    }

    public void showProgress(int progress, String msg) {
        if (ring != null) {
            ring.progress = progress;
            ring.invalidate();
        } else {
            bar.setProgress(progress);
        }
        message.setText(msg);
        message.setVisibility(View.VISIBLE);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // the activity's window is already gone
        }
    }

    public static class Builder {
        private final Context context;
        private int style;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public MProgressBarDialog build() {
            return new MProgressBarDialog(context, style);
        }
    }

    /** The ring for style 1: a grey circle, drawn over in white up to the progress. */
    private static class RingView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int progress;

        RingView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = paint.getStrokeWidth();
            RectF oval = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
            paint.setColor(0xFF666666);
            canvas.drawOval(oval, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        }
    }
}
