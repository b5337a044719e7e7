/*
 * Wraps a LoadingCache so it can be serialized. The working cache is transient, so it is rebuilt
 * during deserialization from the inherited builder settings and loader. readResolve then replaces
 * the deserialized wrapper with that rebuilt cache. Each query method forwards to the delegate.
 */
package unnamed;

import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.concurrent.ExecutionException;

public final class SerializableLoadingCache extends DelegatingLoadingCache implements LoadingCache {
    private static final long serialVersionUID = 1;
    public transient LoadingCache delegate;


    public SerializableLoadingCache(com.google.common.cache.e cache) {
        super(cache);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Default reading must come first so the inherited fields used to build the cache are
        // restored.
        delegate = newCacheBuilder().build(loader);
    }

    private Object readResolve() {
        // Callers receive the rebuilt cache itself instead of this wrapper.
        return delegate;
    }

    @Override
    public Object apply(Object obj) {
        return delegate.apply(obj);
    }

    @Override
    public Object get(Object obj) throws ExecutionException {
        return delegate.get(obj);
    }

    @Override
    public ImmutableMap getAll(Iterable iterable) throws ExecutionException {
        return delegate.getAll(iterable);
    }

    @Override
    public Object getUnchecked(Object obj) {
        return delegate.getUnchecked(obj);
    }

    @Override
    public void refresh(Object obj) {
        delegate.refresh(obj);
    }
}
