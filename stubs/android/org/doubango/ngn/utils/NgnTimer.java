// Stands in for org.doubango.ngn.utils.NgnTimer (doubango android-ngn-stack, not served): a java.util.Timer.
package org.doubango.ngn.utils;

import java.util.Timer;

public class NgnTimer extends Timer {
}
