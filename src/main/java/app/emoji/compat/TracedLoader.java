/*
 * Produces a value from a container in one of two ways chosen by kind. Kind 0 gets a string from a
 * FontNameResolver, using the container's Context, and pairs it with name as a LibraryVersion. Any
 * other kind calls the wrapped component's f.a inside a trace section labelled with name.
 */
package app.emoji.compat;

import android.content.Context;
import android.os.Trace;

import androidx.appcompat.widget.a4_2;

public final class TracedLoader implements u9.d_2 {
  public final Object delegate;
  public final int kind;
  public final String name;

  public TracedLoader(
          String name,
          Object delegateArg,
          int kind) {
    this.kind = kind;
    this.name = name;
    this.delegate = delegateArg;
  }

  @Override
  public final Object a(a4_2 container) {
    switch (kind) {
      case 0:
        {
          // For kind 0, delegate must be a FontNameResolver, and the container must yield a
          // Context.
          String version = ((FontNameResolver) delegate).resolveFontName((Context) container.a(Context.class));
          return new LibraryVersion(name, version);
        }
      default:
        {
          u9.a_2 component = (u9.a_2) delegate;
          try {
            // The finally block ends the trace section on the same thread even if the factory
            // throws, keeping begin and end calls paired.
            Trace.beginSection(name);
            return component.f.a(container);
          } finally {
            Trace.endSection();
          }
        }
    }
  }
}
