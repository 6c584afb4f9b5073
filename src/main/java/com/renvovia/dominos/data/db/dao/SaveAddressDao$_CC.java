/*
 * Static helper that receives an untyped argument and casts it to SaveAddressModel before calling
 * the typed delete; any other type throws ClassCastException.
 */
package com.renvovia.dominos.data.db.dao;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.renvovia.dominos.data.db.model.SaveAddressModel;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class SaveAddressDao$_CC {
  // Bridges the erased BaseDao.delete(Object) to the typed delete.
  public static void $default$delete(final SaveAddressDao _this, final Object data) {
    _this.delete((SaveAddressModel) data);
  }
}
