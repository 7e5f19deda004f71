package activity.result

import kotlin.random.Random

object RequestCodeGenerator : () -> Int {
    override fun invoke(): Int {
        var requestCode: Int
        // Random value in [0, 0x7FFF0000)
        requestCode = Random.nextInt(2147418112)
        // Shift into [0x10000, Int.MAX_VALUE] so codes never fall below 0x10000
        requestCode += 65536
        // The maximum is 2147418111 + 65536 = 2147483647, so the sum never overflows.
        return requestCode
    }
}
