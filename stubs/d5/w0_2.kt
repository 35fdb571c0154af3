// Stand-in for kotlinx.coroutines' R8-renamed CompletableJob type: hands every call on to a real Job().
package d5

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

@OptIn(InternalForInheritanceCoroutinesApi::class)
class w0_2(job: CompletableJob) : CompletableJob by job
