/*
 * Holds one F_2. On a(container), it passes that F_2 together with the container to
 * FirebasePerfRegistrar.b and returns the result.
 */
package firebase.perf;

import P5.F_2;
import P5.h_2;

import com.google.firebase.perf.FirebasePerfRegistrar;

public final class PerfRegistrarFactory implements h_2 {
  public final F_2 registrar;

  public PerfRegistrarFactory(F_2 registrar) {
    this.registrar = registrar;
  }

  @Override
  public final Object a(P5.e_2 container) {
    return FirebasePerfRegistrar.b(registrar, container);
  }

}
