/*
 * Copy step for a recursive path copy: a source directory merges into an existing destination
 * directory, and anything else overwrites the destination. Both branches return CONTINUE, so the
 * walk goes on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.StandardCopyOption

import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.LinkFollowing
import kotlin.io.path.deleteRecursively

@OptIn(ExperimentalPathApi::class)
class CopyRecursivelyAction(val followLinks: Boolean) : Function3<CopyActionContext, Path, Path, CopyActionResult> {
   override fun invoke(context: CopyActionContext, src: Path, dst: Path): CopyActionResult {
      // When links are not followed, a source symlink is checked and copied as the link itself.
      val linkOptions: Array<LinkOption> = LinkFollowing.toLinkOptions(followLinks);
      // NOFOLLOW_LINKS means a symlink to a directory at the destination is replaced, not merged
      // into.
      val dstIsDirectory: Boolean = Files.isDirectory(dst, LinkOption.NOFOLLOW_LINKS);
      // A directory copied onto an existing directory needs nothing; anything else replaces the target
      if (Files.isDirectory(src, *linkOptions) && dstIsDirectory) {
         return CopyActionResult.CONTINUE;
      } else {
         // Files.copy with REPLACE_EXISTING cannot replace a non-empty directory, so it is removed
         // first.
         if (dstIsDirectory) {
            dst.deleteRecursively();
         }

         // A source directory becomes a new empty directory here, and later steps fill it.
         Files.copy(src, dst, *linkOptions, StandardCopyOption.REPLACE_EXISTING);
         return CopyActionResult.CONTINUE;
      }
   }
}
