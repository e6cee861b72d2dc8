// A stand-in for androidx.emoji's FontRequestEmojiCompatConfig (emoji v1, not served on Maven Central).
// The emoji font is fetched through androidx.emoji2's FontRequestEmojiCompatConfig.
package androidx.emoji.text;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {

    public FontRequestEmojiCompatConfig(@NonNull Context context, @NonNull FontRequest request) {
        super(new androidx.emoji2.text.FontRequestEmojiCompatConfig(context, request));
    }
}
