/*
 * Names the PCL display locations, each paired with its string form.
 */
package com.meltarix.portal.pcl

enum class PclLocation(val locationName: String) {
    MAIL_LIST("mail_list"),
    MY_ORDERS("my_orders")
}
