/*
 * Handler that holds its Context weakly and forwards each message, together with that context, to
 * an OnHandlerMessageContext callback. A message is dropped if the context has been
 * garbage-collected or if no callback is set. It uses the Looper of the thread that constructs it.
 */
package com.cydania.souvenirhouse.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerHelper extends Handler {


    /**
     * A weak reference so that queued messages do not keep an activity alive.
     */
    WeakReference<Context> mContextRerference;

    private OnHandlerMessageContext mOnHandlerMessageContext;

    /**
     * No callback is set here, so messages are ignored until setHandleMessage is called.
     */
    public HandlerHelper(Context context) {
        mContextRerference = new WeakReference<Context>(context);
    }

    public HandlerHelper(Context context, OnHandlerMessageContext handlerMessageContext) {
        mContextRerference = new WeakReference<Context>(context);
        mOnHandlerMessageContext = handlerMessageContext;
    }

    public void setHandleMessage(OnHandlerMessageContext handlerMessageContext) {
        mOnHandlerMessageContext = handlerMessageContext;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Stays null if the reference itself is null, and that case then takes the early return
        // below.
        Context context = null;
        if (null != mContextRerference) {
            context = mContextRerference.get();
        }

        if (null == msg) {
            return;
        }

        // The context has been collected, so the message is discarded.
        if (context == null) {
            return;
        }

        if (null != mOnHandlerMessageContext) {
            // The callback gets a strong context reference only for the length of this call.
            mOnHandlerMessageContext.onMessage(msg, context);
        }
    }

    public static interface OnHandlerMessageContext {
        void onMessage(Message msg, Context context);
    }
}
