#!/usr/bin/env python3
"""Android part of the Maven build (run in generate-sources, after the AARs are copied):
unpacks each AAR, makes its resources readable for Debian's aapt v1, puts its classes on the
class path (target/classes, or target/test-classes for the test AARs), packages src/main/res with
the libraries' resources (aapt), writes the app's R and each library's R from the app's R.txt, and
tells Robolectric where the manifest and the packaged resources are."""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
R_DIR = os.path.join(T, 'generated-sources/r')


def fix_res(res):
    for d in glob.glob(os.path.join(res, '*-v3?')):
        shutil.rmtree(d)
    for path in glob.glob(os.path.join(res, '*/*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = text
        if '/values' in path:
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if '/layout' in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def unpack(aar, out, classes):
    stamp = os.path.join(out, '.done')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    if os.path.isdir(os.path.join(out, 'res')):
        fix_res(os.path.join(out, 'res'))
    open(stamp, 'w').close()


def extract_jars(out, classes):
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', n):
                        z.extract(n, classes)


def read_symbols(path):
    """R.txt lines: '<java type> <res type> <name> <value>'."""
    out = []
    with open(path) as f:
        for line in f:
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4:
                out.append(parts)
    return out


def write_r(package, symbols, app):
    by_type = {}
    for jtype, rtype, name, value in symbols:
        jtype, value = app.get((rtype, name), (jtype, value))
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for jtype, name, value in by_type[rtype]:
            if jtype == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(R_DIR, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars/*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        is_test = name.startswith('androidx.test')
        unpack(aar, out, classes)
        extract_jars(out, test_classes if is_test else classes)
        if not is_test:
            libs.append(out)

    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    sym_dir = os.path.join(T, 'r-txt')
    os.makedirs(sym_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-S', os.path.join(BASE, 'src/main/res')]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            cmd += ['-S', os.path.join(lib, 'res')]
    if os.path.isdir(os.path.join(BASE, 'src/main/assets')):
        cmd += ['-A', os.path.join(BASE, 'src/main/assets')]
    cmd += ['--output-text-symbols', sym_dir, '-J', R_DIR, '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit('aapt failed')

    app = {(rt, n): (jt, v) for jt, rt, n, v in read_symbols(os.path.join(sym_dir, 'R.txt'))}
    app_package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    for lib in libs:
        rtxt = os.path.join(lib, 'R.txt')
        man = os.path.join(lib, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(man)):
            continue
        package = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        symbols = read_symbols(rtxt)
        if symbols and package != app_package:
            write_r(package, symbols, app)

    cfg = os.path.join(test_classes, 'com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % app_package)


if __name__ == '__main__':
    main()
