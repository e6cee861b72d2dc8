/*
 * Declares an empty final class with no fields or methods.
 */
package com.meltarix.portal.helper;

public final /* synthetic */ class ProcessHelper$$ExternalSyntheticApiModelOutline0 {
}
