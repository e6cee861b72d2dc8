package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class MailListFragmentViewModelCurrentMailListProperty(
    initialValue: MailListRepresentation?,
    private val model: MailListFragmentViewModel
) : ObservableProperty<MailListRepresentation?>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: MailListRepresentation?,
        newValue: MailListRepresentation?
    ) {
        // The launch comes before the folder checks, so it runs for every non-null assignment,
        // including non-folder values and same-folder reassignments.
        newValue?.let { model.viewModelScope.launch(block = MailListFragmentViewModelSelectedRepresentationEmitter(model, it)) }

        // Non-folder representations stop here; null passes, since the type is nullable.
        if (newValue !is FolderRepresentation?) {
            return
        }

        if (oldValue is FolderRepresentation? &&
            newValue?.id == oldValue?.id && newValue?.isVirtual == oldValue?.isVirtual
        ) {
            // Not a navigation between folders, there's nothing else to do here.
            return
        }

        model.maybeShowSpotlightOnFolderChange(newValue, oldValue)
        // A null folder gives -100 as the folder type.
        model.synchronizeMailSettings(newValue?.type ?: FolderTypes.FOLDER_TYPE_UNDEFINED)
        model.updateCategoriesHeader()
    }
}
