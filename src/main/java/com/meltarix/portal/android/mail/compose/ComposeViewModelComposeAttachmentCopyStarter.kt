/*
 * Turns a list of picked uris into a stream of copy results: it first records a placeholder per
 * uri in the shared list and publishes it, then moves to the background scheduler and hands the
 * collected uris to ComposeViewModelComposeAttachmentCopier.
 */
package com.meltarix.portal.android.mail.compose

import io.reactivex.functions.Function
import android.net.Uri
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.atomic.AtomicReference

@Suppress("MemberVisibilityCanBePrivate")
internal class ComposeViewModelComposeAttachmentCopyStarter(
    private val newUris: List<Uri>,
    private val compose: ComposeViewModelCompose,
    private val attachments: AtomicReference<MutableList<ComposeAttachmentRepresentation>?>
) : Function<List<ComposeIdentity>, ObservableSource<out AttachmentCopyResult>> {

    /**
     * The shared reference must already hold a list, because get() is dereferenced with !! for
     * each uri.
     */
    override fun apply(it: List<ComposeIdentity>): ObservableSource<out AttachmentCopyResult> {
        // Adds a placeholder attachment for each uri before it is copied locally
        val function: (Uri) -> Unit = { uri ->
            attachments.get()!!.add(compose.attachmentHandler.createCopyingAttachment(uri))
            compose.composeAttachments.value = attachments.get()
        }
        // toList gathers all uris, so every placeholder is published before copying starts, and
        // the copier receives the whole list as one item.
        return Observable.fromIterable(newUris)
            .doOnNext(function)
            .toList()
            .toObservable()
            .observeOn(compose.backgroundLoadingScheduler)
            .flatMap(ComposeViewModelComposeAttachmentCopier(compose))
    }
}
