package com.meltarix.portal.network.requests

/**
 * <includeSubfolders>
 *      <folders>E_831b2fcbbb8d2b5a8964d0bc5878939c</folders>
 *      <directlyAssignedOnly>false</directlyAssignedOnly>
 *      <excludeFolders>N</excludeFolders>
 * </includeSubfolders>
 * <conditionvalue>
 *      <connects>AND</connects>
 *      <condition connects="and">
 *          <value>mail.attribute.isFlagged:true</value>
 *      </condition>
 * </conditionvalue>
 */
enum class IncludeOperator {
    /**
     * Tells how multiple conditions combine, as in the connects element shown above.
     */
    AND, OR
}
