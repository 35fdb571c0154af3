/*
 * Makes the account repository's clear call invocable as a suspending function object.
 */
package app.account

class RepositoryClearCoroutine(private val repository: app.account.net.AccountRepository) {

    suspend operator fun invoke() {
        repository.clear()
    }
}
