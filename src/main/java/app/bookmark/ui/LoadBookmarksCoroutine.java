/*
 * Coroutine body that loads the bookmark list for a BookmarkListViewModel: it asks the bookmark
 * DAO for rows matching the search text and hide flag, sorts them and posts the result to the view
 * model's bookmark list. The state it posts carries false as its second value, where
 * SearchBookmarksCoroutine posts true.
 */
package app.bookmark.ui;

import com.video.player.easy.downloader.db.BrowserDB;

import app.bookmark.BookmarkDao;
import app.sort.SortComparator;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadBookmarksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkListViewModel this$0;
    public final boolean $hideFlag;
    public final String $searchText;

    public LoadBookmarksCoroutine(BookmarkListViewModel bookmarkListViewModel, boolean hideFlag, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = bookmarkListViewModel;
        this.$hideFlag = hideFlag;
        this.$searchText = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadBookmarksCoroutine(this.this$0, this.$hideFlag, this.$searchText, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((LoadBookmarksCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BookmarkDao bookmarkDao = BrowserDB.Companion.getInstance().getBookmarkDao();
        boolean hideFlag = this.$hideFlag;
        int flags;
        if (!hideFlag) {
            flags = 14;
            hideFlag = false;
        } else {
            flags = 12;
        }
        // Filtering is left to queryBookmarks; the search text and the captured hide flag are
        // passed through unchanged.
        ArrayList arrayList = bookmarkDao.queryBookmarks(this.$searchText, hideFlag);
        // sortedWith returns a new, stably sorted list, so rows that comparator 13 ranks equal
        // keep the order the query gave them, and the DAO's list is left as is.
        List sorted = CollectionsKt.sortedWith(arrayList, new SortComparator(13));
        // postValue forwards the state to observers on the main thread, so this body may run on a
        // worker thread.
        this.this$0.getBookmarkList().postValue(new BookmarkListState(sorted, false));
        return Unit.INSTANCE;
    }
}
