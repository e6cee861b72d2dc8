package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.model.MessageType

// check if mail type is part of the email pane.
@Suppress("ObjectPropertyName")
internal val CollectMailListUseCaseEmailFilter = { mailEntity: MailListEntity ->
    MessageType.isEmail(mailEntity.mailType)
}
