package com.meltarix.android.pcl.ui;

/**
 * An activity or parent fragment that hands its PCLActionExecutor to the PCL views it hosts.
 */
public interface PCLActionExecutorProvider {
    PCLActionExecutor getPCLActionExecutor();
}
