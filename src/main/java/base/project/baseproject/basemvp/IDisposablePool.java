/*
 * Contract for collecting RxJava Disposable handles and releasing them together as one pool.
 */
package base.project.baseproject.basemvp;

import io.reactivex.disposables.Disposable;

public interface IDisposablePool {
	void addDisposable(Disposable disposable);

	void clearPool();
}
