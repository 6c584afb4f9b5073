/*
 * Declares two private Bundle argument keys scoped to this file.
 */
package com.quarilor.umps.paymentlib.views.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
