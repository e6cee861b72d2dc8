/*
 * Exception whose message reads "Folder <name> could not be found".
 */
package com.meltarix.portal.commands.mail.rest

class FolderNotFoundException(folderName: String) : Exception("Folder $folderName could not be found")
