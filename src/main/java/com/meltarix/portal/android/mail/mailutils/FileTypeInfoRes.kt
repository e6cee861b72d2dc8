/*
 * Classifies a mail attachment by its MIME type prefix and lowercased file name, and exposes a
 * type label string resource, a resolved full-size icon, an unresolved mini icon attribute and a
 * known-format flag. All of these are fixed once in the init block, which tests categories in a
 * set order and keeps the first match. Afterwards the class only formats the type label with a
 * file size on request.
 */
package com.meltarix.portal.android.mail.mailutils

import android.content.Context
import android.text.format.Formatter

import java.util.Locale

/**
 * Instances are immutable after construction, so a new one is needed whenever the MIME type or
 * file name changes.
 */
class FileTypeInfoRes(context: Context, private val mimeType : String, fileName: String) {

    /**
     * Each of these is a delegated property read only inside its own init branch, so at most one
     * of them is read per instance.
     */
    private val composeAttachmentFileImageDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileImageDrawable)
    private val composeAttachmentFileVideoDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileVideoDrawable)
    private val composeAttachmentFileTextDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileTextDrawable)
    private val composeAttachmentFilePdfDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFilePdfDrawable)
    private val composeAttachmentFileAudioDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileAudioDrawable)
    private val composeAttachmentFileZipDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileZipDrawable)
    private val composeAttachmentFileCalcDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileCalcDrawable)
    private val composeAttachmentFilePptDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFilePptDrawable)
    private val composeAttachmentFileHtmlDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileHtmlDrawable)
    private val composeAttachmentFileExeDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileExeDrawable)
    private val composeAttachmentFileApkDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileApkDrawable)
    private val composeAttachmentFileDefaultDrawable by context.lazyResolveAttributeRes(R.attr.composeAttachmentFileDefaultDrawable)

    /**
     * Holds whatever the chosen full-size delegate returned, unlike the mini fields below, which
     * keep raw attribute ids.
     */
    val iconRes: Int
    /**
     * The mini fields store theme attribute ids without resolving them, so a caller must resolve
     * iconMiniAttrRes against a theme before using it as a drawable.
     */
    private val composeAttachmentFileImageMiniDrawable: Int = R.attr.composeAttachmentFileImageMiniDrawable

    val iconMiniAttrRes:Int
    private val composeAttachmentFileVideoMiniDrawable: Int = R.attr.composeAttachmentFileVideoMiniDrawable

    private val composeAttachmentFileTextMiniDrawable: Int = R.attr.composeAttachmentFileTextMiniDrawable

    private val composeAttachmentFilePdfMiniDrawable: Int = R.attr.composeAttachmentFilePdfMiniDrawable

    private val composeAttachmentFileAudioMiniDrawable: Int = R.attr.composeAttachmentFileAudioMiniDrawable

    private val composeAttachmentFileZipMiniDrawable: Int = R.attr.composeAttachmentFileZipMiniDrawable

    private val composeAttachmentFileCalcMiniDrawable: Int = R.attr.composeAttachmentFileCalcMiniDrawable

    private val composeAttachmentFilePptMiniDrawable: Int = R.attr.composeAttachmentFilePptMiniDrawable

    private val composeAttachmentFileHtmlMiniDrawable: Int = R.attr.composeAttachmentFileHtmlMiniDrawable

    private val composeAttachmentFileExeMiniDrawable: Int = R.attr.composeAttachmentFileExeMiniDrawable

    private val composeAttachmentFileApkMiniDrawable: Int = R.attr.composeAttachmentFileApkMiniDrawable

    private val composeAttachmentFileDefaultMiniDrawable: Int = R.attr.composeAttachmentFileDefaultMiniDrawable

    val typeRes:Int

    /**
     * False only when the else branch ran, because that is the only branch that assigns the
     * unknown type string.
     */
    val isKnownFormat:Boolean

    /**
     * This is declared above the init block, so it is set before the predicates read it; moving it
     * below init would leave it unset during classification.
     */
    private val fileNameLowerCase = fileName.lowercase(Locale.US)

    init {

        val imageRes: Int
        if (isImage()) {
            typeRes = R.string.compose_attachment_file_type_image
            imageRes = composeAttachmentFileImageDrawable
            iconMiniAttrRes = composeAttachmentFileImageMiniDrawable
        }
        else if (isVideo()) {
            typeRes = R.string.compose_attachment_file_type_video
            imageRes = composeAttachmentFileVideoDrawable
            iconMiniAttrRes = composeAttachmentFileVideoMiniDrawable
        }
        else if (isText()) {
            typeRes = R.string.compose_attachment_file_type_text
            imageRes = composeAttachmentFileTextDrawable
            iconMiniAttrRes = composeAttachmentFileTextMiniDrawable
        }
        else if (isPdf()) {
            typeRes = R.string.compose_attachment_file_type_pdf
            imageRes = composeAttachmentFilePdfDrawable
            iconMiniAttrRes = composeAttachmentFilePdfMiniDrawable
        }
        else if (isAudio()) {
            typeRes = R.string.compose_attachment_file_type_audio
            imageRes = composeAttachmentFileAudioDrawable
            iconMiniAttrRes = composeAttachmentFileAudioMiniDrawable
        }
        else if (isZip()) {
            typeRes = R.string.compose_attachment_file_type_zip
            imageRes = composeAttachmentFileZipDrawable
            iconMiniAttrRes = composeAttachmentFileZipMiniDrawable
        }
        else if (isCalc()) {
            typeRes = R.string.compose_attachment_file_type_spreadsheet
            imageRes = composeAttachmentFileCalcDrawable
            iconMiniAttrRes = composeAttachmentFileCalcMiniDrawable
        }
        else if (isPpt()) {
            typeRes = R.string.compose_attachment_file_type_ppt
            imageRes = composeAttachmentFilePptDrawable
            iconMiniAttrRes = composeAttachmentFilePptMiniDrawable
        }
        else if (isHtml()) {
            typeRes = R.string.compose_attachment_file_type_html
            imageRes = composeAttachmentFileHtmlDrawable
            iconMiniAttrRes = composeAttachmentFileHtmlMiniDrawable
        }
        else if (isExe()) {
            typeRes = R.string.compose_attachment_file_type_exe
            imageRes = composeAttachmentFileExeDrawable
            iconMiniAttrRes = composeAttachmentFileExeMiniDrawable
        }
        else if (isApk()) {
            typeRes = R.string.compose_attachment_file_type_apk
            imageRes = composeAttachmentFileApkDrawable
            iconMiniAttrRes = composeAttachmentFileApkMiniDrawable
        }
        else {
            typeRes = R.string.compose_attachment_file_type_unknown
            imageRes = composeAttachmentFileDefaultDrawable
            iconMiniAttrRes = composeAttachmentFileDefaultMiniDrawable
        }
        // Copies the local into iconRes, so each branch writes it exactly once along with the
        // other vals.
        iconRes = imageRes
        isKnownFormat = (typeRes != R.string.compose_attachment_file_type_unknown)
    }

    /**
     * Returns "type label, short size", for example the PDF label followed by a locale-formatted
     * size.
     */
    fun getFileTypeAndSizeText(context:Context, sizeInByes: Long?): String {
        // A null size is formatted as zero bytes, not omitted.
        val size = Formatter.formatShortFileSize(context, sizeInByes ?: 0L)
        return String.format("%s, %s", context.getString(typeRes), size)
    }

    private fun isImage() = mimeType.startsWith("image")
    private fun isVideo() = mimeType.startsWith("video")
    private fun isAudio() = mimeType.startsWith("audio")
    private fun isText() = mimeType.startsWith("text") && !isApplicationHtml(fileNameLowerCase) ||
            mimeType.startsWith("application") && isApplicationText(fileNameLowerCase)
    private fun isPdf() = mimeType.startsWith("application") && isApplicationPdf(fileNameLowerCase)
    private fun isZip() = mimeType.startsWith("application") && isApplicationZip(fileNameLowerCase)
    private fun isCalc() = mimeType.startsWith("application") && isApplicationSpreadsheet(fileNameLowerCase)
    private fun isPpt() = mimeType.startsWith("application") && isApplicationPpt(fileNameLowerCase)
    private fun isHtml() = mimeType.startsWith("text") && isApplicationHtml(fileNameLowerCase)
    private fun isExe() = mimeType.startsWith("application") && isApplicationExecutable(fileNameLowerCase)
    private fun isApk() = mimeType.startsWith("application") && isApplicationApk(fileNameLowerCase)

    /**
     * These are suffix matches only, so a name such as "x.doc.zip" counts as zip here, not as
     * text, because its name ends with ".zip".
     */
    private fun isApplicationText(fileName: String) = fileName.endsWithAnyOf(
            arrayOf(".stw", ".sxw", ".sxg", ".kwd", ".doc", ".docm", ".dotx", ".dotm", ".docx", ".odt", ".odm", ".ott", ".pages"))

    private fun isApplicationPdf(fileName: String) = fileName.endsWith(".pdf")
    /**
     * ".bz2" is listed separately because "a.bz2" does not end with ".bz".
     */
    private fun isApplicationZip(fileName: String) = fileName.endsWithAnyOf(arrayOf(".zip", ".7z", ".rar", ".bz", ".bz2"))
    private fun isApplicationSpreadsheet(fileName: String) = fileName.endsWithAnyOf(
            arrayOf(".xls", ".xlsx", ".xlam", ".xlsb", ".xltm", ".xlsm", ".xltx", ".sxc", ".stc", ".ods", ".ots", ".numbers"))

    private fun isApplicationPpt(fileName: String) = fileName.endsWithAnyOf(
            arrayOf(".ppt", ".pptx", ".sldx", ".ppsx", ".potx", ".ppam", ".sldm", ".pptm", ".ppsm", ".otp", ".odp", ".sxi", ".sti", ".key"))

    private fun isApplicationHtml(fileName: String) = fileName.endsWithAnyOf(arrayOf(".html", ".htm", ".chm"))
    /**
     * Under this check ".dmg" and ".ipa" are classed together with ".exe".
     */
    private fun isApplicationExecutable(fileName: String) = fileName.endsWithAnyOf(arrayOf(".exe", ".dmg", ".ipa"))
    private fun isApplicationApk(fileName: String) = fileName.endsWithAnyOf(arrayOf(".apk"))
}

/**
 * Scans the suffixes in order and stops at the first hit. An empty array returns false. ignoreCase
 * defaults to true, so case differences in the name never block a match.
 */
private fun String.endsWithAnyOf(fileExtensions: Array<String>, ignoreCase: Boolean = true): Boolean {
    for (extension in fileExtensions) {
        if (endsWith(extension, ignoreCase)) {
            return true
        }
    }
    return false
}
