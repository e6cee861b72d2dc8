package com.meltarix.portal.core.protocol.transfer

/**
 * This exception will be thrown if the temp directory is not set.
 */
class TempDirectoryNotSetException
    : RuntimeException("setTempDirectory has not been called on BinaryTempFileBody!")
