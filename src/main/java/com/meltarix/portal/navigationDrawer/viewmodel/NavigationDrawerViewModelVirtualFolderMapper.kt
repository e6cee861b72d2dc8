/*
 * Stateless mapping function from a drawer folder to its virtual folder representation, handed off
 * to the folder type converter; as an object, one instance serves every caller.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.navigationDrawer.NavigationDrawerFolderTypeConverter
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation

internal object NavigationDrawerViewModelVirtualFolderMapper : (DrawerFolder) -> NavigationDrawerVirtualFolderRepresentation {
    override fun invoke(drawerFolder: DrawerFolder): NavigationDrawerVirtualFolderRepresentation =
        NavigationDrawerFolderTypeConverter.getVirtualFolderRepresentation(drawerFolder)
}
