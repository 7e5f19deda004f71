/*
 * Connects a registered result key to a lifecycle. On start it puts the callback and contract into
 * the registry and delivers any result that arrived while no callback was attached. On stop it
 * detaches the callback, and on destroy it unregisters the key. Results are read from two stores,
 * ready values in pendingResults and raw ActivityResult entries in pendingResultData, and each
 * entry is removed before delivery so it is handed over only once.
 */
package activity.result

import activity.result.contract.ActivityResultContract
import compat.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ActivityResultLifecycleObserver<I, O>(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val callback: ActivityResultCallback<O>,
    private val contract: ActivityResultContract<*, O>
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            registry.keyToCallback[key] = CallbackAndContract(contract, callback)

            if (registry.pendingResults.containsKey(key)) {
                val pendingResult: Any? = registry.pendingResults[key]
                registry.pendingResults.remove(key)
                callback.onActivityResult(pendingResult as O)
            }

            // Raw entries are parsed here with the contract, whereas pendingResults values are
            // passed on after an unchecked cast.
            val activityResult = BundleCompat.getParcelable(
                registry.pendingResultData, key
            ) as ActivityResult?
            if (activityResult != null) {
                registry.pendingResultData.remove(key)
                callback.onActivityResult(
                    contract.parseResult(
                        activityResult.data, activityResult.resultCode
                    )
                )
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            registry.keyToCallback.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }

}
