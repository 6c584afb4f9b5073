/*
 * Inflates generated view bindings for app and payment library layouts and checks that the bound
 * fields are the same views that findViewById returns in the inflated tree. One inflater, wrapped
 * in AppTheme, serves every test so that Material widgets which need that theme can inflate.
 */
package com.renvovia.dominos.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.quarilor.umps.paymentlib.databinding.ActivitySavedMethodScreenBinding
import com.quarilor.umps.paymentlib.databinding.PageFooterBinding
import com.renvovia.dominos.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each inflate runs bind(), which throws when a view it binds is missing from the layout. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * ContextThemeWrapper applies AppTheme on top of the application context, which otherwise
     * carries no activity theme.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun includedToolbarIsBoundThroughItsOwnBinding() {
        val binding = ActivityCartBinding.inflate(inflater)
        // assertSame rather than assertEquals: the included toolbar's binding must wrap the very
        // view inside this tree, not a separate inflation.
        assertSame(binding.toolbarSetting.root, binding.root.findViewById(R.id.toolbar_setting))
        assertSame(binding.toolbarSetting.tvHeader, binding.root.findViewById(R.id.tv_header))
    }

    @Test
    fun materialViewsInflateUnderTheAppTheme() {
        val binding = ActivityResetPasswordBinding.inflate(inflater)
        assertEquals(R.id.tilNewPassword, binding.tilNewPassword.id)
    }

    @Test
    fun paymentlibLayoutsKeepTheirFixedIds() {
        val binding = ActivitySavedMethodScreenBinding.inflate(inflater)
        // The id is compared against the payment library's own R class, so the binding must point
        // at the view carrying that library id.
        assertEquals(com.quarilor.umps.paymentlib.R.id.buttonPay, binding.buttonPay.id)
        val footer = PageFooterBinding.inflate(inflater)
        // The footer's root view itself carries the payLay id, so the binding exposes the root
        // under that field as well.
        assertSame(footer.root, footer.payLay)
        assertEquals(com.quarilor.umps.paymentlib.R.id.payLay, footer.payLay.id)
    }
}
