/*
 * Download callbacks for success with caller and path names, failure, and a status with size.
 */
package com.mivorio.dev540689.app544048.Interfaces;

public interface OnDownloadListListener {

    void onMapDownloadedSuccessful(String callerName, String pathName);

    void onMapDownloadedFailed(String exc);

    void onDownloadedStatus(String response, int size);

}
