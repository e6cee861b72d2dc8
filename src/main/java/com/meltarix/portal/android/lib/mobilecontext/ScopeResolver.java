/*
 * Looks up scope strings by key in a map given at construction. The map is stored as passed, not
 * copied. Unknown keys return null, and EMPTY wraps an empty map.
 */
package com.meltarix.portal.android.lib.mobilecontext;

import java.util.HashMap;
import java.util.Map;

public class ScopeResolver {


    public static final ScopeResolver EMPTY = new ScopeResolver(new HashMap<String, String>());

    private final Map<String, String> atScopes;

    ScopeResolver(Map<String, String> atScopes) {
        this.atScopes = atScopes;
    }

    public String resolveScope(String atScope) {
        return atScopes.get(atScope);
    }

    public int getAmountOfScopes() {
        return atScopes.size();
    }
}
