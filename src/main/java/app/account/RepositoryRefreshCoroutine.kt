/*
 * Makes the account repository's refresh call invocable as a suspending function object.
 */
package app.account

class RepositoryRefreshCoroutine(private val repository: app.account.net.AccountRepository) {

    suspend operator fun invoke() {
        repository.refresh()
    }
}
