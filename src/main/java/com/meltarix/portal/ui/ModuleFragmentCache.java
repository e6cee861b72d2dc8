/*
 * Keeps ModuleFragmentApi objects by integer position inside an androidx ViewModel, so they
 * survive configuration changes until the ViewModel is cleared and onCleared empties the map.
 */
package com.meltarix.portal.ui;

import androidx.lifecycle.ViewModel;

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;

import java.util.HashMap;

public class ModuleFragmentCache extends ViewModel {

    private HashMap<Integer,ModuleFragmentApi> fragmentByPositionMap;

    public ModuleFragmentCache() {
        this.fragmentByPositionMap = new HashMap<>(4);
    }

    public void addFragmentApi(int position, ModuleFragmentApi fragmentApi) {
        this.fragmentByPositionMap.put(position, fragmentApi);
    }

    /**
     * Returns null for a position that was never added; adding twice at the same position keeps
     * only the latest object.
     */
    public ModuleFragmentApi getModuleApi(int position) {
        return this.fragmentByPositionMap.get(position);
    }

    @Override
    protected void onCleared() {
        this.fragmentByPositionMap.clear();
    }
}
