/*
 * Bundles several callback interfaces into one object that keeps no state. Each method either
 * forwards its argument to a single call or returns a fixed result. Arguments are cast to the type
 * the target expects, such as a Clock wrapped in a new DefaultAnalyticsCollector or an
 * AppSetIdInfo handed to x0_2.a. Exceptions given to c are ignored, and no extractors are ever
 * created.
 */
package app.callbacks;

import collect.CollectContinuation;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.x0_2;
import com.yandex.mobile.ads.impl.h50;
import com.yandex.mobile.ads.impl.m10;
import com.yandex.mobile.ads.impl.q10;

import core.CollectionsHelper;
import core.PriceFormatter;
import core.ProgressListener;
import core.StatusListener;
import core.SubscriptionManager;

import errors.ErrorReporter;

import extract.Component;
import extract.ComponentFactory;

import failure.OnFailureListener;

import response.ResponseListener;

import work.TaskListener;

public final class CallbackHub implements OnSuccessListener, OnFailureListener, TrackSelector.InvalidationListener, ResponseListener, q10, ErrorReporter, CollectContinuation, ComponentFactory, PriceFormatter, SubscriptionManager, ProgressListener, CollectionsHelper, StatusListener, TaskListener {

	public CallbackHub() {}

	/**
	 * The argument is not kept, so both constructors produce the same empty object.
	 */
	public CallbackHub(androidx.emoji2.text.u_2 config) {}

	public m10[] a() {
		return h50.b();
	}

	@Override
	public Object apply(Object obj) {
		// Throws ClassCastException unless obj is a Clock; each call builds a new collector.
		return new DefaultAnalyticsCollector((Clock) obj);
	}

	public void c(Exception exception) {}

	public final Component[] createExtractors() {
		return new Component[0];
	}

	public void onSuccess(Object object) {
		x0_2.a((AppSetIdInfo) object);
	}

	public void onTrackSelectionsInvalidated() {
		DownloadHelper.d();
	}
}
