// Stand-in for the Instant Run runtime of the Android build tools, which no registry here serves.
// Only the member that the app's classes call; nothing in the app installs one.
package com.android.tools.fd.runtime;

public interface IncrementalChange {

    Object access$dispatch(String method, Object... args);
}
