/*
 * A Handler that passes each message to an IHandler it holds only weakly, so a queued message does
 * not keep that object alive. Once the object has been collected, messages are dropped without any
 * call.
 */
package com.wonder.mostbrainapk.toutiao.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有 IHandler 的 Handler，页面销毁后不再回调，避免内存泄漏
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mRef;

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
