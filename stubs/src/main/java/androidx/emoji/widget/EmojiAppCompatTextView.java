// A stand-in for androidx.emoji's EmojiAppCompatTextView (emoji v1, not served on Maven Central).
// AppCompatTextView of appcompat 1.7 already runs its text through androidx.emoji2 once EmojiCompat is
// loaded, so this view only keeps the v1 class name.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {

    public EmojiAppCompatTextView(@NonNull Context context) {
        super(context);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
