/*
 * Wraps a single target object and acts as whichever adapter its int type selects: media codec
 * input, audio attribute building, menu callbacks, WebView boundary proxies, stream-to-file
 * copying, image header sniffing, loader factories, font requests and big-endian byte reads. Each
 * constructor sets type and then either stores the object it is given or builds one. Each method
 * casts target to the class that its role needs, so calling a method that does not match the
 * constructor used fails with ClassCastException. Only p() reads type after construction. Every
 * other method depends on target alone.
 */
package app.emoji.compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.k1_2;
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.q_2;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.media3.decoder.CryptoInfo;
import androidx.profileinstaller.ProfileInstallReceiver;

import b5.f_2;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import f6.t;
import f6.w_2;
import f6.x_2;

import h.b0_2;
import h.i0_2;

import h1.i_2;

import i2.k_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import o2.v_2;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import app.task.g_2;
import app.task.o_2;

import app.ui.util.e0_2;
import app.ui.util.g0_2;

import z5.h_2;
import z5.l_2;

public class CompatDelegate implements k1_2, b0_2, q_2, m0.q_2, p1.a_2, k_2, n2.d_2, d4.c_2, WebMessageListenerBoundaryInterface, o_2, h_2, x_2, f6.a_2, z5.c_2 {
    /**
     * Set once by a constructor. Its runtime class decides which methods can be called on this
     * instance without a ClassCastException.
     */
    public final Object target;
    public static volatile CompatDelegate instance;
    /**
     * The role code. Constructors use values such as 6, 7, 9, 10, 12, 13, 16 and 29, and p()
     * switches on 24, 25 and 26.
     */
    public int type;

    /**
     * Stores both values as given. The c2.i_2 and h3.d_2 constructors reach this with the fixed
     * types 12 and 16.
     */
    public CompatDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The secure variant always starts at offset 0 in the buffer. It converts the media3
     * CryptoInfo to the framework form before queueing.
     */
    @Override
    public final void a(int index, CryptoInfo info, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, info.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    /**
     * Queues size bytes of plain input, also starting at offset 0 of the codec buffer at index.
     */
    @Override
    public final void b(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public AudioAttributesImpl build() {
        // Builds the framework attributes from the target builder and wraps them in the API 21
        // implementation.
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) target).build());
    }

    @Override
    public final void c(h.o_2 menuBuilder, boolean allMenusAreClosing) {
        // When the closed menu is an i0_2, c(false) is first called on the menu returned by its
        // k(). The close is then forwarded to the presenter's callback x. If x is null, nothing
        // more happens.
        n_2 presenter = (n_2) target;
        if (menuBuilder instanceof i0_2) {
            menuBuilder.k().c(false);
        }
        b0_2 cb = presenter.x;
        if (cb != null) {
            cb.c(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webview) {
        // The factory returns a raw InvocationHandler. This passes it with the interface class to
        // hn.a_2.k and casts the result to the typed boundary interface.
        InvocationHandler webViewProvider = ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webview);
        return (WebViewProviderBoundaryInterface) hn.a_2.k(WebViewProviderBoundaryInterface.class, webViewProvider);
    }

    @Override
    public final void d() {
    }

    // Copies the stream into the file through a pooled buffer.
    @Override
    public final boolean e(Object data, File file, l_2 options) {
        InputStream is = (InputStream) data;
        c6.h_2 byteArrayPool = (c6.h_2) target;
        // Asks the pool for a 65536-byte array. The same array is handed to g in the finally
        // block, whether the copy succeeds or fails.
        byte[] buffer = (byte[]) byteArrayPool.c(byte[].class, 65536);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            // A read can return fewer bytes than the buffer holds, so only the first read bytes
            // are written. The loop runs until end of stream.
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try means a failed close counts as a failure, because success is
            // set only after it. The close in finally covers an exception thrown mid-copy. Closing
            // a FileOutputStream twice has no further effect.
            os.close();
            success = true;
        } catch (IOException e) {
            // An IOException ends the copy with a false result. The input stream is never closed
            // by this method.
            Log.isLoggable("StreamEncoder", Log.DEBUG);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.g(buffer);
        }
        return success;
    }

    @Override
    public final void f(int code, Object data) {
        // Hands the code and data to v_2.b.f first, then sets the same code as the broadcast
        // result code on the receiver.
        v_2.b.f(code, data);
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        InvocationHandler staticsCompatInstance = ((WebViewProviderFactoryBoundaryInterface) target).getStatics();
        return (StaticsBoundaryInterface) hn.a_2.k(StaticsBoundaryInterface.class, staticsCompatInstance);
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Reports a fixed list of two features, unlike k(), which asks the wrapped factory.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) hn.a_2.k(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getWebkitToCompatConverter());
    }

    @Override
    public final p1.a_2 h(int streamType) {
        ((AudioAttributes.Builder) target).setLegacyStreamType(streamType);
        return this;
    }

    @Override
    public final boolean j(Object itemData) {
        // itemData must be a q0.i_2, or the cast throws.
        q0.i_2 col = (q0.i_2) itemData;
        return col.d;
    }

    @Override
    public final String[] k() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public final boolean l(h.o_2 subMenu) {
        n_2 presenter = (n_2) target;
        // Returns false at once for the presenter's own menu v, without consulting the callback.
        if (subMenu == presenter.v) {
            return false;
        }

        i0_2 subMenuBuilder = (i0_2) subMenu;

        // Dereferences A, so a null A raises NullPointerException before the callback runs.
        subMenuBuilder.A.getClass();

        b0_2 cb = presenter.x;
        // True only when a callback exists and its l() returns true for the submenu.
        return cb != null && cb.l(subMenuBuilder);
    }

    @Override
    public final int m(Object itemData) {
        q0.i_2 col = (q0.i_2) itemData;
        return col.c;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 n(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    @Override
    public final ImageHeaderParser$ImageType o(z5.f_2 parser) throws IOException {
        // The stream must have been marked before this call. reset() in finally rewinds it even
        // when the parser throws, so the next reader sees the same bytes.
        InputStream is = (InputStream) target;
        try {
            return parser.c(is);
        } finally {
            is.reset();
        }
    }

    @Override
    public final void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin,
                              boolean isMainFrame, InvocationHandler replyProxyBoundaryIface) {
        WebMessageBoundaryInterface messageBoundaryIface = (WebMessageBoundaryInterface) hn.a_2.k(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] portsBoundaryIfaces = messageBoundaryIface.getPorts();
        f_2 webMessagePorts[] = new f_2[portsBoundaryIfaces.length];
        for (int i = 0; i < portsBoundaryIfaces.length; i++) {
            webMessagePorts[i] = new f_2(portsBoundaryIfaces[i]);
        }
        r4.b_2 webMessage;
        // When s4.l_2.a.b() is true, the typed payload is read. Type 0 becomes a string message
        // and type 1 becomes an array-buffer message. Any other type yields null. Otherwise
        // getData() supplies the message.
        if (s4.l_2.a.b()) {
            WebMessagePayloadBoundaryInterface payloadBoundaryIface = (WebMessagePayloadBoundaryInterface) hn.a_2.k(WebMessagePayloadBoundaryInterface.class, messageBoundaryIface.getMessagePayload());
            int type = payloadBoundaryIface.getType();
            if (type == 0) {
                webMessage = new r4.b_2(payloadBoundaryIface.getAsString());
            } else if (type != 1) {
                webMessage = null;
            } else {
                webMessage = new r4.b_2(payloadBoundaryIface.getAsArrayBuffer());
            }
        } else {
            webMessage = new r4.b_2(messageBoundaryIface.getData());
        }

        // A null message means the target listener is never called.
        if (webMessage != null) {
            JsReplyProxyBoundaryInterface replyProxy =
                    (JsReplyProxyBoundaryInterface) hn.a_2.k(JsReplyProxyBoundaryInterface.class, replyProxyBoundaryIface);
            // getOrCreatePeer gets s4.f_2 built over the reply proxy, and its result is cast to
            // g_2.
            g_2 jsReplyProxy = (g_2)
                    replyProxy.getOrCreatePeer(new s4.f_2(replyProxy, 0));
            ((r4.f_2) target).onPostMessage(view, webMessage, sourceOrigin, isMainFrame, jsReplyProxy);
        }
    }

    @Override
    public final w_2 p(f6.b0_2 multiFactory) {
        // multiFactory is ignored. For example, a delegate built with type 26 and a Context
        // returns new t(context, 0). Any type other than 24, 25 or 26 needs an f_2 target.
        switch (type) {
            case 24:
                return new f6.b_2((AssetManager) target, this);
            case 25:
                return new f6.e_2((w9.d_2) target, 1);
            case 26:
                return new t((Context) target, 0);
            default:
                return new g6.a_2((f_2) target);
        }
    }

    /**
     * Turns every signing signature from target's k() into bytes in one list. That list is wrapped
     * as a single-element list of certificate sets and passed with the authority, package and
     * query "emojicompat-emoji-font".
     */
    public final q0.c_2 buildFontRequest(ProviderInfo info, PackageManager manager) throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        Signature[] signatures = ((w8.e_2) target).k(manager, packageName);
        ArrayList<byte[]> certificates = new ArrayList<>();
        for (Signature signature : signatures) {
            certificates.add(signature.toByteArray());
        }
        List<List<byte[]>> certificateLists = Collections.singletonList(certificates);
        return new q0.c_2(authority, certificateLists, packageName, "emojicompat-emoji-font");
    }

    // Returns the big-endian short at the offset, or -1 when fewer than two bytes remain there.
    public final short readShort(int offset) {
        ByteBuffer buffer = (ByteBuffer) target;
        // getShort(offset) is absolute, so the position does not move. Example: with a 10-byte
        // limit and position 0, offset 8 leaves 2 bytes and reads bytes 8 and 9, while offset 9
        // leaves 1 byte and returns -1.
        return buffer.remaining() - offset >= 2 ? buffer.getShort(offset) : (short) -1;
    }

    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) target).setParameters(bundle);
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    public CompatDelegate() {
        // Chooses androidx.emoji2.text.d_2 on API 28 and above, and c_2 on anything older.
        type = 9;
        target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    // Creates the backing object for the given kind; the second argument is not used.
    public CompatDelegate(int type, int unused) {
        this.type = type;
        // Example: type 11 creates an AudioAttributes.Builder, which build() and h() then use. Any
        // unlisted type gets a HashSet, the kind of set LibraryVersionSet reads from its owner's
        // target.
        switch (type) {
            case 11:
                target = new AudioAttributes.Builder();
                break;
            case 15:
                target = new com.google.gson.internal.d_2(0);
                break;
            case 23:
                target = new ArrayDeque<>();
                break;
            case 25:
                target = new w9.d_2(this, 22);
                break;
            case 28:
                target = new f_2();
                break;
            default:
                target = new HashSet<>();
                break;
        }
    }

    /**
     * The int argument is not read. Type is always 13.
     */
    public CompatDelegate(int i) {
        type = 13;
        target = new f2.e_2(5);
    }

    public CompatDelegate(View view) {
        type = 7;
        // API 30 and above gets g0_2 built on the view, and older versions get e0_2.
        if (Build.VERSION.SDK_INT >= 30) {
            target = new g0_2(view);
        } else {
            target = new e0_2(view);
        }
    }

    public CompatDelegate(WindowInsetsController controller) {
        type = 7;
        // Uses the same type 7 as the View constructor, but always builds g0_2 directly from the
        // controller.
        target = new g0_2(controller);
    }

    public CompatDelegate(c2.i_2 source) {
        this(source, 12);
    }

    public CompatDelegate(h3.d_2 source) {
        this(source, 16);
    }

    public CompatDelegate(Context context, Uri uri) {
        type = 6;
        // acquireUnstableContentProviderClient returns null when no provider matches the uri, so
        // target can be null here.
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * ByteBuffer.wrap shares data instead of copying it. size must lie between 0 and data.length,
     * or limit() throws IllegalArgumentException.
     */
    public CompatDelegate(byte[] data, int size) {
        type = 29;
        // Calls Buffer.limit rather than the covariant ByteBuffer override.
        target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(size);
    }

    public CompatDelegate(TextView textView) {
        type = 10;
        // Checked here so that the error names the argument instead of surfacing later inside i_2.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new i_2(textView);
    }
}
