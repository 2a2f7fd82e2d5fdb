/*
 * Collects a model's subscriptions in one CompositeDisposable. clearPool disposes all of them, and
 * the pool stays usable for later additions, because clear, unlike dispose, does not end the
 * container.
 */
package base.project.baseproject.basemvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * An IDisposablePool that keeps its Disposables in one CompositeDisposable.
 */
public class DefaultDisposablePoolImpl implements IDisposablePool {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void clearPool() {
        compositeDisposable.clear();
    }
}
