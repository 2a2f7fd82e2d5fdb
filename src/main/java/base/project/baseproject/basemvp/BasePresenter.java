/*
 * Base presenter that keeps the attached view and a model built by the subclass. attachView builds
 * a new model every time it is called. goRequest tracks each observer in one CompositeDisposable.
 * detachView clears those observers and the model's pool, then drops the view. The emptiness
 * checks follow the view's own rule while a view is attached.
 */
package base.project.baseproject.basemvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and builds the model when the view attaches. Requests started through
 * goRequest are disposed when the view's lifecycle reaches ON_DESTROY.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V> {

    protected V view;
    protected M model;
    /**
     * clear(), unlike dispose(), leaves the composite usable, so goRequest still works after a
     * detach and a later attach.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected abstract M createModel();

    @Override
    public void attachView(V view) {
        this.view = view;
        // A fresh model comes from the subclass on every attach, so createModel must not return
        // null if detachView is to clear its pool.
        this.model = createModel();
    }

    @Override
    public void detachView() {
        // Disposes every observer added through goRequest, so late results no longer reach the
        // view, which is nulled just below.
        compositeDisposable.clear();
        if (model != null) {
            model.clearPool();
        }
        view = null;
    }

    /**
     * Runs the request on the IO scheduler and delivers its result on the main thread.
     */
    public <T> void goRequest(Observable<T> observable, DisposableObserver<T> observer) {
        // The observer is registered before subscribing, so a detach that happens while the
        // request is still running disposes it.
        compositeDisposable.add(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public boolean notEmpty(Object object) {
        return !isEmpty(object);
    }

    @Override
    public boolean isEmpty(Object object) {
        // The view's rule wins while one is attached; with no view, only null counts as empty.
        if (view != null) {
            return view.isEmpty(object);
        }
        return object == null;
    }
}
