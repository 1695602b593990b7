/*
 * Keeps the given model options alongside an object obtained from zzqk.zzb with the key "common",
 * both fixed once at construction.
 */
package app.mlkit;

import app.mlkit.options.ModelOptions;

import com.google.android.gms.internal.mlkit_common.zzpz;
import com.google.android.gms.internal.mlkit_common.zzqk;

public final class MlKitCommonHolder {
  private final ModelOptions config;

  private final zzpz logger;

  public MlKitCommonHolder(ModelOptions config) {
    zzpz logger = zzqk.zzb("common");
    this.config = config;
    this.logger = logger;
  }
}
