/*
 * Builds a white horizontal row with a spinning progress bar on the left and message text on the
 * right; setMessage replaces the text. The height of both cells comes from one shared row-height
 * dimension, so the two stay the same height.
 */
package app.filter.ui;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.loader.HostActivity;
import kotlin.jvm.internal.Intrinsics;
import com.fenleza.pinstaphoto.R;

public final class ProgressMessageView extends LinearLayout {

    public final TextView textView;

    public ProgressMessageView(HostActivity activity) {
        super(activity);
        textView = new TextView(activity);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xffffffff);
        int itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.progress_message_row_height);
        //init progress bar
        RelativeLayout layout = new RelativeLayout(activity);
        // The RelativeLayout wrapper gives the wrap-content progress bar a fixed-width cell and
        // centers it there.
        layout.setGravity(Gravity.CENTER);
        addView(layout,
                new LayoutParams(
                        activity.getResources().getDimensionPixelSize(R.dimen.progress_message_cell_width),
                        itemHeight
                )
        );
        // progressBarStyle is the platform's default indeterminate circular spinner.
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        layout.addView(progressBar,
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        //init text view
        LayoutParams lllp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        // With MATCH_PARENT width the text takes the row width left over after the progress cell;
        // the right margin keeps the text off the edge.
        lllp.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.progress_message_right_margin);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Long messages wrap to at most two lines and are cut with an ellipsis at the end.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        addView(textView, lllp);
    }

    public final void setMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        textView.setText(msg);
    }
}
