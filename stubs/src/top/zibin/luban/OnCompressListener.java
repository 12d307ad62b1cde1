// Stand-in for the Luban image compressor (top.zibin.luban), which can't be had here:
// told on the main thread when a compression starts, succeeds or fails.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
