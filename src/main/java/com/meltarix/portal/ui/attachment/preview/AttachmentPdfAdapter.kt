package com.meltarix.portal.ui.attachment.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.databinding.PdfPageLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The pages of a PDF attachment for the preview's pager, each rendered when it is bound. While a
 * page is zoomed in, the pager's swiping is switched off so the page can be moved.
 */
class AttachmentPdfAdapter(
    private val interactionEnabler: ViewPagerUserInteractionEnabler,
    private val scope: CoroutineScope
) : RecyclerView.Adapter<AttachmentPdfAdapter.PageViewHolder>() {

    private var renderer: PdfPagesRenderer? = null

    class PageViewHolder(val binding: PdfPageLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var renderJob: Job? = null
    }

    fun loadPdf(renderer: PdfPagesRenderer) {
        this.renderer = renderer
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = PdfPageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.pdfPageView.setOnScaleChangeListener { _, _, _ ->
            if (binding.pdfPageView.scale > 1f) {
                interactionEnabler.disableInteraction()
            } else {
                interactionEnabler.enableInteraction(true)
            }
        }
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.binding.pdfPageView.setImageDrawable(null)
        holder.binding.pdfPageView.contentDescription = (position + 1).toString()
        holder.renderJob?.cancel()
        val renderer = renderer ?: return
        holder.renderJob = scope.launch {
            renderer.getBitmapPage(position)?.let { holder.binding.pdfPageView.setImageBitmap(it) }
        }
    }

    override fun onViewRecycled(holder: PageViewHolder) {
        holder.renderJob?.cancel()
    }

    override fun getItemCount(): Int = renderer?.getPageCount() ?: 0
}
