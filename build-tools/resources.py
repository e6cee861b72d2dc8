#!/usr/bin/env python3
"""Resource step of the build: AAR res filtered for aapt v1, aapt run, attr/anim type ids swapped back.

usage: python3 build-tools/resources.py AAR_DIR OUT_DIR [SRC_MAIN]
  AAR_DIR   folder of *.aar files and/or unzipped AARs (folders holding AndroidManifest.xml)
  OUT_DIR   gets aar-res/<aar>/ (filtered res), r/ (generated R sources), R.txt, resources.ap_
  SRC_MAIN  folder with AndroidManifest.xml, res/ and java/ (default: src/main)
env: AAPT (default aapt), ANDROID_JAR (default /usr/share/android-framework-res/framework-res.apk)
needs: apt-get install -y aapt android-framework-res

Steps:
 1. each AAR's res/ is copied to OUT_DIR/aar-res with the filters aapt v1 on the API-29 framework
    needs (filter_values / filter_xml below; *-v30..*-v99 folders dropped);
 2. aapt package; R classes (as --extra-packages would write them, less the javadoc) for the main
    package, each AAR package with a non-empty R.txt and the tree's missing R packages (MISSING_R),
    none for a package whose R.java is in the tree (those keep their own numbers);
 3. public.xml pins attr as type 1 and anim as type 4 (aapt v1 wants attr first); types 1 and 4 of
    package 0x7f are swapped back in resources.ap_ (resources.arsc and compiled XML), the R sources
    and R.txt, so the table agrees with the tree's R.java files (aapt2 numbering);
 4. ColorStateListItem_android_lStar (dropped with android:lStar) is added to the generated R
    classes (androidx.core's reads it) as the index of ColorStateListItem_lStar.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

MISSING_R = ['com.meltarix.portal.android.onlinestorage.module', 'com.meltarix.portal.android.onlinestorage.module.cloudcore',
             'com.meltarix.portal.android.inapppurchase', 'com.meltarix.portal.looks', 'com.meltarix.android.pcl',
             'com.meltarix.android.loginlogic', 'com.meltarix.portal.looksui', 'com.meltarix.davsync', 'com.meltarix.portal',
             'com.meltarix.portal.android.looksui', 'com.meltarix.portal.android.onlinestorage',
             'com.meltarix.portal.android.chips']  # chips: the tree's copy is from another table
AAPT = os.environ.get('AAPT', 'aapt')
ANDROID_JAR = os.environ.get('ANDROID_JAR', '/usr/share/android-framework-res/framework-res.apk')
NEW_DIR = re.compile(r'-v([3-9]\d)(-|$)')  # API 30+ qualifiers: unknown to the API-29 framework
A, B = 0x01, 0x04  # type ids swapped: attr <-> anim


# ---------------------------------------------------------------- 1. AAR res
def read_aars(aar_dir):
    """[(name, {relpath: bytes} of res/, package, has_symbols)]"""
    out = []
    for n in sorted(os.listdir(aar_dir)):
        p = os.path.join(aar_dir, n)
        if n.endswith('.aar'):
            z = zipfile.ZipFile(p)
            files = {f: z.read(f) for f in z.namelist() if not f.endswith('/')}
            n = n[:-4]
        elif os.path.isfile(os.path.join(p, 'AndroidManifest.xml')):
            files = {os.path.relpath(os.path.join(d, f), p).replace(os.sep, '/'): open(os.path.join(d, f), 'rb').read()
                     for d, _, fs in os.walk(p) for f in fs}
        else:
            continue
        pkg = re.search(rb'package="([^"]+)"', files['AndroidManifest.xml']).group(1).decode()
        res = {f[4:]: b for f, b in files.items() if f.startswith('res/') and f.count('/') == 2}
        out.append((n, res, pkg, bool(files.get('R.txt', b'').strip())))
    return out


def filter_values(t, macros):
    t = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', '', t, flags=re.S)
    t = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
    t = re.sub(r'<attr\s+name="android:lStar"\s*(/>|>\s*</attr>)\s*', '', t)
    t = re.sub(r'<attr\s[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
    return expand(t, macros)


def filter_xml(t, folder, macros):
    t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    if folder.startswith('layout'):
        t = t.replace('"@id/', '"@+id/')
    return expand(t, macros)


def expand(t, macros):
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], t) if '@macro/' in t else t


def write_aar_res(aars, out):
    macros = {}
    for _, res, _, _ in aars:
        for f, b in res.items():
            if f.startswith('values') and b'<macro' in b:
                macros.update(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', b.decode(), re.S))
    while any('@macro/' in v for v in macros.values()):
        macros = {k: expand(v, macros) for k, v in macros.items()}
    dirs = []
    for name, res, _, _ in aars:
        root = os.path.join(out, 'aar-res', name)
        for f, b in res.items():
            folder = f.split('/')[0]
            if NEW_DIR.search(folder):
                continue
            if f.endswith('.xml') and not folder.startswith('raw'):
                t = b.decode('utf-8')
                t = filter_values(t, macros) if folder.startswith('values') else filter_xml(t, folder, macros)
                b = t.encode('utf-8')
            os.makedirs(os.path.join(root, folder), exist_ok=True)
            open(os.path.join(root, f), 'wb').write(b)
        if os.path.isdir(root):
            dirs.append(root)
    return dirs


# ---------------------------------------------------------------- 3. swap in binary resources
def u16(b, o): return struct.unpack_from('<H', b, o)[0]
def u32(b, o): return struct.unpack_from('<I', b, o)[0]


def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (A, B):
        return (v & 0xff00ffff) | ((A + B - ((v >> 16) & 0xff)) << 16)
    return v


def swap_word(b, o):
    struct.pack_into('<I', b, o, swap_id(u32(b, o)))


def swap_value(b, o):  # Res_value at o: size u16, res0 u8, dataType u8, data u32
    if b[o + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_word(b, o + 4)


def pool_string(b, pool, i):
    hsize, flags, start = u16(b, pool + 2), u32(b, pool + 16), u32(b, pool + 20)
    o = pool + start + u32(b, pool + hsize + 4 * i)
    if flags & 0x100:  # UTF-8: u16len, u8len, bytes
        o += 2 if b[o] & 0x80 else 1
        n = b[o] if not b[o] & 0x80 else ((b[o] & 0x7f) << 8) | b[o + 1]
        o += 2 if b[o] & 0x80 else 1
        return bytes(b[o:o + n]).decode()
    n = u16(b, o)
    return bytes(b[o + 2:o + 2 + 2 * n]).decode('utf-16-le')


def swap_arsc(b):
    o = u16(b, 2)  # after the ResTable header
    while o < len(b):
        typ, hsize, size = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if typ == 0x0200 and u32(b, o + 8) == 0x7f:
            pool = o + u32(b, o + 268)  # typeStrings
            names = [pool_string(b, pool, i) for i in (A - 1, B - 1)]
            if names != ['attr', 'anim']:
                sys.exit('resources.arsc: types 1 and 4 are %s, not attr and anim: swapped already?' % names)
            ph = pool + u16(b, pool + 2)
            oa, ob = u32(b, ph + 4 * (A - 1)), u32(b, ph + 4 * (B - 1))
            struct.pack_into('<I', b, ph + 4 * (A - 1), ob)
            struct.pack_into('<I', b, ph + 4 * (B - 1), oa)
            swap_package(b, o + hsize, o + size)
        o += size


def swap_package(b, o, end):
    while o < end:
        typ, hsize, size = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if typ in (0x0201, 0x0202) and b[o + 8] in (A, B):
            b[o + 8] = A + B - b[o + 8]
        if typ == 0x0201:
            count, start = u32(b, o + 12), o + u32(b, o + 16)
            for i in range(count):
                eo = u32(b, o + hsize + 4 * i)
                if eo == 0xffffffff:
                    continue
                e = start + eo
                esize, flags = u16(b, e), u16(b, e + 2)
                if flags & 1:  # map entry: parent, count, maps (name u32 + Res_value)
                    swap_word(b, e + 8)
                    for m in range(u32(b, e + 12)):
                        mo = e + esize + 12 * m
                        swap_word(b, mo)
                        swap_value(b, mo + 4)
                else:
                    swap_value(b, e + esize)
        o += size


def swap_xml(b):
    o = u16(b, 2)
    while o < len(b):
        typ, hsize, size = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if typ == 0x0180:
            for p in range(o + hsize, o + size, 4):
                swap_word(b, p)
        elif typ == 0x0102:
            ext = o + hsize
            start, asize, count = u16(b, ext + 8), u16(b, ext + 10), u16(b, ext + 12)
            for i in range(count):
                swap_value(b, ext + start + asize * i + 12)
        elif typ == 0x0104:
            swap_value(b, o + hsize + 4)
        o += size


def swap_apk(path):
    zin = zipfile.ZipFile(path)
    entries = [(i, bytearray(zin.read(i))) for i in zin.infolist()]
    zin.close()
    swap_arsc(next(b for i, b in entries if i.filename == 'resources.arsc'))  # checks first
    for i, b in entries:
        if i.filename != 'resources.arsc' and not i.filename.startswith('res/raw') and \
                i.filename.endswith('.xml') and b[:4] == b'\x03\x00\x08\x00':
            swap_xml(b)
    with zipfile.ZipFile(path + '.tmp', 'w') as z:
        for i, b in entries:
            z.writestr(i, bytes(b), compress_type=i.compress_type)
    os.replace(path + '.tmp', path)


def swap_text(t):
    return re.sub(r'0x7f0[14][0-9a-f]{4}', lambda m: '0x%08x' % swap_id(int(m.group(0), 16)), t)


# ---------------------------------------------------------------- main
def main():
    if len(sys.argv) < 3:
        sys.exit(__doc__)
    aar_dir, out = sys.argv[1], sys.argv[2]
    src = sys.argv[3] if len(sys.argv) > 3 else 'src/main'
    if not shutil.which(AAPT) or not os.path.exists(ANDROID_JAR):
        sys.exit('needs aapt and %s: apt-get install -y aapt android-framework-res' % ANDROID_JAR)
    manifest = os.path.join(src, 'AndroidManifest.xml')
    main_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    tree_pkgs = set()
    for d, _, fs in os.walk(os.path.join(src, 'java')):
        if 'R.java' in fs:
            m = re.search(r'^\s*package\s+([\w.]+)', open(os.path.join(d, 'R.java')).read(), re.M)
            tree_pkgs.add(m.group(1))
    tree_pkgs -= {'com.meltarix.portal.android.chips'}

    stamp = os.path.join(out, 'resources.stamp')  # written last: nothing changed since, nothing to do
    inputs = [__file__, manifest] + [os.path.join(d, f) for top in (os.path.join(src, 'res'), aar_dir)
                                     for d, _, fs in os.walk(top) for f in fs + ['.']]
    if os.path.exists(stamp) and os.path.getmtime(stamp) > max(os.path.getmtime(p) for p in inputs):
        print('resources up to date')
        return
    for d in ('aar-res', 'r'):  # written anew each run
        shutil.rmtree(os.path.join(out, d), ignore_errors=True)
    os.makedirs(os.path.join(out, 'r'))
    aars = read_aars(aar_dir)
    res_dirs = write_aar_res(aars, out)
    extra = [p for _, _, p, sym in aars if sym] + MISSING_R
    extra = sorted(set(extra) - tree_pkgs - {main_pkg})
    apk, rtxt, rsrc = os.path.join(out, 'resources.ap_'), os.path.join(out, 'R.txt'), os.path.join(out, 'r')
    # aapt's PNG crunching takes most of its time: compile only the 9-patches, one by one
    nine = lambda root: [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.9.png')]
    for f in nine(os.path.join(out, 'aar-res')):
        subprocess.run([AAPT, 's', '-i', f, '-o', f + '.tmp'], check=True, stdout=subprocess.DEVNULL)
        os.replace(f + '.tmp', f)
    cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-S', os.path.join(src, 'res')] + ([] if nine(os.path.join(src, 'res')) else ['--no-crunch'])
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', ANDROID_JAR, '-J', rsrc, '-F', apk, '--output-text-symbols', out]
    subprocess.run(cmd, check=True)
    swap_apk(apk)
    open(rtxt + '.tmp', 'w').write(swap_text(open(rtxt).read()))
    os.replace(rtxt + '.tmp', rtxt)

    # One R class for every package, as aapt --extra-packages writes them (same fields), without
    # aapt's javadoc (4/5 of the text, and aapt takes 15 times longer writing it).
    main_r = os.path.join(rsrc, *main_pkg.split('.'), 'R.java')
    r = re.sub(r'\n\s*\n', '\n', re.sub(r'/\*.*?\*/', '', open(main_r).read(), flags=re.S))
    r = swap_text(r)
    m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\w+);', r)
    if m and 'ColorStateListItem_android_lStar' not in r:  # android:lStar was dropped from the styleable
        r = r.replace(m.group(0), m.group(0) + '\n        public static final int '
                      'ColorStateListItem_android_lStar = %s;' % m.group(1))
    for p in [main_pkg] + extra:
        os.makedirs(os.path.join(rsrc, *p.split('.')), exist_ok=True)
        open(os.path.join(rsrc, *p.split('.'), 'R.java'), 'w').write(
            r.replace('package %s;' % main_pkg, 'package %s;' % p, 1))
    open(stamp, 'w').close()


if __name__ == '__main__':
    main()
