/*
 * Input filter for folder-name fields that drops every character listed in the
 * cloud_not_allowed_chars string resource from typed or pasted text. The space character always
 * stays allowed.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;

import java.util.HashMap;
import java.util.Objects;

public class DirectoryEditTextFilter implements InputFilter {

    /**
     * Characters missing from the map are allowed; only entries set to false block a character.
     */
    private final HashMap<Character, Boolean> allowed = new HashMap<>();

    public DirectoryEditTextFilter(Context context) {
        String notAllowedCharacters = context.getString(R.string.cloud_not_allowed_chars);
        for (int i = 0; i < notAllowedCharacters.length(); i++) {
            allowed.put(notAllowedCharacters.charAt(i), false);
        }
        // This runs after the loop, so a space stays allowed even if the resource lists one.
        allowed.put(' ', true);
    }

    private boolean isCharacterAllowed(char character) {
        if (allowed.containsKey(character) && !Objects.requireNonNull(allowed.get(character))) {
            return false;
        }

        return true;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions arrive as empty source; returning null accepts them unchanged.
        if (StringUtils.isEmpty(source)) {
            return null;
        }

        boolean modified = false;
        StringBuilder s = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (isCharacterAllowed(source.charAt(i))) {
                s.append(source.charAt(i));
            } else {
                modified = true;
            }
        }

        // Null keeps the original input with its spans. A string is returned only when something
        // was dropped: if the resource lists '/', typing "a/b" yields "ab".
        if (modified) {
            return s.toString();
        } else {
            return null;
        }
    }

}
