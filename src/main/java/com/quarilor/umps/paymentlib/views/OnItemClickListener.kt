/*
 * Callbacks through which a MappedAccount list reports edit, delete, check and row clicks, with
 * the row position.
 */
package com.quarilor.umps.paymentlib.views

import com.quarilor.umps.pspsdk.models.MappedAccount

interface OnItemClickListener {
    fun onItemEditClick(position: Int, mappedAccount: MappedAccount)
    fun onItemDeleteClick(position: Int, mappedAccount: MappedAccount)
    fun onItemCheckChange(position: Int, selectedItem: MappedAccount, isChecked: Boolean)
    fun onItemItemClick(position: Int, selectedItem: MappedAccount)
}
