/*
 * Passes the container straight to FirebasePerfRegistrar.a and returns its result unchanged.
 */
package firebase.perf;

import P5.h_2;

import com.google.firebase.perf.FirebasePerfRegistrar;

public final class PerfRegistrarComponent implements h_2 {
  @Override
  public final Object a(P5.e_2 container) {
    return FirebasePerfRegistrar.a(container);
  }

}
