#!/usr/bin/env python3
"""The Android build that Maven runs (pom.xml): AARs, aapt, kotlinc with parcelize, javac.

  build.py main [--out DIR] [--all] [--errors FILE]   app + stubs/libs -> DIR/classes (default target/)
  build.py test                                       src/test, stubs/server, stubs/host -> target/test-classes

Maven's generate-sources phase must have run once (target/classpath-*.txt, target/kotlinc/).
Every source file is compiled but those listed in out-of-build.txt (--all ignores that list).
"""
import argparse, fcntl, io, os, re, shutil, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
LIBS = os.path.join(TARGET, 'libs')
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_PACKAGE = 'in.co.caltazo.caltazo'
# the app's own modules whose code reads its own R
EXTRA_R_PACKAGES = ['in.co.caltazo.sliderview']


def run(cmd, **kw):
    print('+', ' '.join(cmd)[:300], flush=True)
    return subprocess.run(cmd, **kw)


def classpath(scope):
    with open(os.path.join(TARGET, f'classpath-{scope}.txt')) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def sanitise_res(name, res):
    """aapt 10 knows API 29 only: drop what newer platforms add."""
    for d in ('values-v31', 'color-v31'):
        shutil.rmtree(os.path.join(res, d), ignore_errors=True)
    xmls = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for p in xmls:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()))
    for p in xmls:
        s = open(p, encoding='utf-8').read()
        t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
        t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        if '/layout' in p:
            t = t.replace('"@id/', '"@+id/')
        if macros:
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            for _ in range(3):
                t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)

        def dedupe(m):
            seen = set()
            def one(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'\s*<attr name="(android:[^"]+)"\s*/>', one, m.group(0))
        t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)


def unpack_libs():
    """Each AAR: classes.jar (and libs/*.jar) to target/libs, res/ to target/libs/res, its package name."""
    with open(os.path.join(TARGET, 'libs.lock'), 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        unpack_libs_locked()


JETIFY_JAVA = '''
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
import java.io.File;
import java.util.*;
public class Jetify {
    public static void main(String[] a) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 0; i < a.length; i += 2) files.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null,
                TimestampsPolicy.Companion.getKEEP_PREVIOUS()).transform2(files, true, false);
    }
}
'''


def jetify(aars):
    """AARs built on the old support library (they name android.support and not androidx), as Android's build
    takes them with Jetifier: their classes and resources rewritten to the AndroidX names. Gives path -> path."""
    old = []
    for p in aars:
        with zipfile.ZipFile(p) as z:
            if 'classes.jar' not in z.namelist():
                continue
            with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as c:
                code = b''.join(c.read(e) for e in c.namelist() if e.endswith('.class'))
        if b'android/support/' in code and b'androidx/' not in code:
            old.append(p)
    if not old:
        return {}
    out = os.path.join(TARGET, 'jetified')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    src = os.path.join(out, 'Jetify.java')
    open(src, 'w').write(JETIFY_JAVA)
    tools = os.path.join(TARGET, 'jetifier')
    cp = [os.path.join(tools, j) for j in sorted(os.listdir(tools))] + [os.path.join(TARGET, 'kotlinc', 'kotlin-stdlib-1.9.22.jar')]
    done = {p: os.path.join(out, os.path.basename(p)) for p in old}
    if run(['java', '-cp', os.pathsep.join(cp), src] + [x for p in old for x in (p, done[p])]).returncode:
        sys.exit('jetifier failed')
    return done


def unpack_libs_locked():
    stamp = os.path.join(LIBS, '.done')
    cp_file = os.path.join(TARGET, 'classpath-test.txt')
    wanted = '\n'.join(['jetified'] + sorted(p for p in open(cp_file).read().strip().split(os.pathsep) if p.endswith('.aar')))
    if os.path.exists(stamp) and open(stamp).read() == wanted:
        return
    shutil.rmtree(LIBS, ignore_errors=True)
    os.makedirs(os.path.join(LIBS, 'res'))
    packages = []
    compile_aars = {p for p in classpath('compile') if p.endswith('.aar')}
    jetified = jetify(sorted(compile_aars))
    for p in classpath('test'):
        if not p.endswith('.aar'):
            continue
        if p not in compile_aars:  # test-only AARs (androidx.test): classes only
            with zipfile.ZipFile(p) as z:
                os.makedirs(os.path.join(LIBS, 'test'), exist_ok=True)
                with open(os.path.join(LIBS, 'test', os.path.basename(p)[:-4] + '.jar'), 'wb') as f:
                    f.write(z.read('classes.jar'))
            continue
        parts = p.split(os.sep)  # .../<group path>/<artifact>/<version>/<file>.aar
        i = parts.index('repository') + 1 if 'repository' in parts else len(parts) - 4
        name = '.'.join(parts[i:-3]) + '_' + os.path.basename(p)[:-4]
        with zipfile.ZipFile(jetified.get(p, p)) as z:
            for e in z.namelist():
                if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                    out = os.path.join(LIBS, name + ('' if e == 'classes.jar' else '-' + os.path.basename(e)[:-4]) + '.jar')
                    with open(out, 'wb') as f:
                        f.write(z.read(e))
                elif e.startswith('res/') and not e.endswith('/'):
                    out = os.path.join(LIBS, 'res', name, e)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(z.read(e))
            os.makedirs(os.path.join(LIBS, 'manifests'), exist_ok=True)
            with open(os.path.join(LIBS, 'manifests', name + '.xml'), 'wb') as f:
                f.write(z.read('AndroidManifest.xml'))
            m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8', 'replace'))
            if m and os.path.isdir(os.path.join(LIBS, 'res', name, 'res')):
                packages.append(m.group(1))
        res = os.path.join(LIBS, 'res', name, 'res')
        if os.path.isdir(res):
            sanitise_res(name, res)
    with open(os.path.join(LIBS, 'packages.txt'), 'w') as f:
        f.write('\n'.join(sorted(set(packages))) + '\n')
    # one folder of all library classes, for surefire's class path
    merged = os.path.join(TARGET, 'aar-classes')
    shutil.rmtree(merged, ignore_errors=True)
    os.makedirs(merged)
    for j in lib_jars() + test_lib_jars():
        with zipfile.ZipFile(j) as z:
            for e in z.namelist():
                if not e.startswith('META-INF/') or e.startswith('META-INF/services/'):
                    if not os.path.exists(os.path.join(merged, e)):
                        z.extract(e, merged)
    with open(stamp, 'w') as f:
        f.write(wanted)


def lib_jars():
    return [os.path.join(LIBS, j) for j in sorted(os.listdir(LIBS)) if j.endswith('.jar')]


def test_lib_jars():
    d = os.path.join(LIBS, 'test')
    return [os.path.join(d, j) for j in sorted(os.listdir(d)) if j.endswith('.jar')] if os.path.isdir(d) else []


def aapt(out):
    """R.java for the app and every library, and the resource apk that Robolectric loads."""
    gen = os.path.join(out, 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = [p for p in open(os.path.join(LIBS, 'packages.txt')).read().split() if p != APP_PACKAGE]
    packages += EXTRA_R_PACKAGES
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', gen, '-M', merge_manifest(out), '-I', FRAMEWORK_RES, '-F', os.path.join(out, 'resources.ap_'),
           '--extra-packages', ':'.join(packages), '-S', os.path.join(ROOT, 'src/main/res')]
    resroot = os.path.join(LIBS, 'res')
    for name in sorted(os.listdir(resroot)):
        if os.path.isdir(os.path.join(resroot, name, 'res')):
            cmd += ['-S', os.path.join(resroot, name, 'res')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if run(cmd).returncode:
        sys.exit('aapt failed')
    # androidx.core reads this index although aapt 10 cannot hold android:lStar
    core_r = os.path.join(gen, 'androidx/core/R.java')
    if os.path.exists(core_r):
        s = open(core_r).read()
        if 'ColorStateListItem_android_lStar' not in s:
            s = s.replace('public static final int ColorStateListItem_alpha',
                          'public static final int ColorStateListItem_android_lStar=3;\n        public static final int ColorStateListItem_alpha', 1)
            open(core_r, 'w').write(s)
    return [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]


ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'


def merge_manifest(out):
    """The app's manifest with the libraries' components and permissions, as Android's manifest merger
    makes it; an app element marked tools:node="remove" keeps that library element out."""
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('tools', TOOLS)
    name_of = lambda e: e.get(f'{{{ANDROID}}}name')
    tree = ET.parse(MANIFEST)
    root = tree.getroot()
    app = root.find('application')
    removed = {name_of(e) for e in root.iter() if e.get(f'{{{TOOLS}}}node') == 'remove'}
    present = {(e.tag, name_of(e)) for e in list(root) + list(app)}
    mdir = os.path.join(LIBS, 'manifests')
    for f in sorted(os.listdir(mdir)):
        lib = ET.parse(os.path.join(mdir, f)).getroot()
        pkg = lib.get('package')
        parts = [(root, e) for e in lib if e.tag in ('uses-permission', 'permission')]
        if lib.find('application') is not None:
            parts += [(app, e) for e in lib.find('application')]
        for parent, e in parts:
            n = name_of(e) or ''
            if n.startswith('.'):
                n = pkg + n
                e.set(f'{{{ANDROID}}}name', n)
            for m in list(e):
                if name_of(m) in removed:
                    e.remove(m)
            key = (e.tag, n)
            if n in removed or key in present:
                if parent is app and key in present and n not in removed:
                    # the same component in several libraries: one element holding all their children
                    mine = next(x for x in app if (x.tag, name_of(x)) == key)
                    have = {name_of(x) for x in mine}
                    mine.extend(x for x in e if name_of(x) not in have and name_of(x) not in removed)
                continue
            present.add(key)
            parent.append(e)
    text = ET.tostring(root, encoding='unicode').replace('${applicationId}', APP_PACKAGE)
    text = re.sub(r'\s+tools:[A-Za-z]+="[^"]*"', '', text)
    path = os.path.join(out, 'AndroidManifest.xml')
    with open(path, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + text)
    return path


def sources(dirs, excluded):
    found = []
    for d in dirs:
        for dirpath, _, files in os.walk(os.path.join(ROOT, d)):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    p = os.path.relpath(os.path.join(dirpath, f), ROOT)
                    if p not in excluded:
                        found.append(os.path.join(ROOT, p))
    return sorted(found)


def compile_all(srcs, extra_java, cp, out, errors_file=None):
    os.makedirs(out, exist_ok=True)
    kt = [s for s in srcs if s.endswith('.kt')]
    java = [s for s in srcs if s.endswith('.java')] + extra_java
    cps = os.pathsep.join(cp)
    log = []
    ok = True
    if kt:
        kotlinc = os.path.join(TARGET, 'kotlinc')
        tool = os.pathsep.join(os.path.join(kotlinc, j) for j in sorted(os.listdir(kotlinc)) if 'parcelize' not in j)
        argfile = os.path.join(os.path.dirname(out), os.path.basename(out) + '-kotlinc.args')
        # android-all marks platform methods android.annotation.Nullable; the SDK's android.jar marks
        # them @RecentlyNullable, which Kotlin only warns about: the same here.
        with open(argfile, 'w') as f:
            for a in ['-d', out, '-classpath', cps, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                      '-Xallow-kotlin-package', '-Xnullability-annotations=@android.annotation:warn', '-Xplugin=' + os.path.join(kotlinc, 'kotlin-parcelize-compiler-1.9.22.jar')] + kt + java:
                f.write('"' + a.replace('\\', '\\\\').replace('"', '\\"') + '"\n')
        r = run(['java', '-Xmx' + os.environ.get('BUILD_XMX', '6g'), '-Xss8m', '-cp', tool, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argfile],
                capture_output=True, text=True)
        sys.stdout.write(r.stdout[-20000:]); sys.stdout.write(r.stderr[-60000:])
        log.append(r.stdout + r.stderr)
        ok = r.returncode == 0
    if ok and java:
        argfile = os.path.join(os.path.dirname(out), os.path.basename(out) + '-javac.args')
        with open(argfile, 'w') as f:
            f.write('\n'.join('"' + s + '"' for s in java))
        r = run(['javac', '-d', out, '-cp', out + os.pathsep + cps, '-source', '17', '-target', '17', '-proc:none',
                 '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000', '-XDsuppressNotes', '@' + argfile],
                capture_output=True, text=True)
        sys.stdout.write(r.stdout[-20000:]); sys.stdout.write(r.stderr[-60000:])
        log.append(r.stdout + r.stderr)
        ok = r.returncode == 0
    if errors_file:
        with open(errors_file, 'w') as f:
            f.write('\n'.join(log))
    return ok


def compile_slot():
    """At most three compilations at once on this machine (each takes several GB)."""
    while True:
        for i in range(3):
            f = open(f'/tmp/caltazo-build-slot-{i}.lock', 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def main():
    ap = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    ap.add_argument('mode', choices=['main', 'test'])
    ap.add_argument('--out', default=TARGET, help='output folder (classes/, gen/, resources.ap_)')
    ap.add_argument('--all', action='store_true', help='ignore out-of-build.txt')
    ap.add_argument('--errors', help='write the compilers\' messages to this file')
    ap.add_argument('--with', nargs='*', default=[], dest='extra', help='also compile these listed files')
    ap.add_argument('--res-only', action='store_true', help='stop after aapt')
    a = ap.parse_args()
    out = os.path.abspath(a.out)
    excluded = set()
    if not a.all:
        excluded = {l.strip() for l in open(os.path.join(ROOT, 'out-of-build.txt')) if l.strip() and not l.startswith('#')}
        pending = os.path.join(TARGET, 'pending.txt')  # a developer's new files that don't compile yet
        if os.path.exists(pending):
            excluded |= {l.strip() for l in open(pending) if l.strip()}
        excluded -= {os.path.relpath(os.path.abspath(f), ROOT) for f in a.extra}
    unpack_libs()
    cp = [p for p in classpath('compile') if not p.endswith('.aar')] + lib_jars()
    if a.mode == 'main':
        if os.path.exists(os.path.join(out, 'classes')):
            shutil.rmtree(os.path.join(out, 'classes'))
        r_java = aapt(out)
        if a.res_only:
            return
        slot = compile_slot()
        srcs = sources(['src/main/java', 'stubs/libs'], excluded)
        ok = compile_all(srcs, r_java, cp, os.path.join(out, 'classes'), a.errors)
    else:
        test_out = os.path.join(TARGET, 'test-classes')
        shutil.rmtree(test_out, ignore_errors=True)
        tcp = [os.path.join(TARGET, 'classes')] + [p for p in classpath('test') if not p.endswith('.aar')] + lib_jars() + test_lib_jars()
        srcs = sources(['src/test/java', 'stubs/server', 'stubs/host'], set())
        ok = compile_all(srcs, [], tcp, test_out, a.errors)
        res = os.path.join(ROOT, 'src/test/resources')
        if os.path.isdir(res):
            shutil.copytree(res, test_out, dirs_exist_ok=True)
        cfg = os.path.join(test_out, 'com/android/tools/test_config.properties')
        os.makedirs(os.path.dirname(cfg), exist_ok=True)
        with open(cfg, 'w') as f:
            f.write(f'android_merged_manifest={os.path.join(TARGET, "AndroidManifest.xml")}\n'
                    f'android_resource_apk={os.path.join(TARGET, "resources.ap_")}\n'
                    f'android_merged_assets={os.path.join(ROOT, "src/main/assets")}\n'
                    f'android_custom_package={APP_PACKAGE}\n')
    sys.exit(0 if ok else 1)


if __name__ == '__main__':
    main()
