#!/usr/bin/env python3
"""Called by exec-maven-plugin in generate-sources:  android-res.py BASEDIR BUILD_DIR FRAMEWORK_RES_APK

1. every target/android-libs/{main,test}/*.aar: classes.jar + libs/*.jar (and every plain *.jar there) is
   unpacked into target/classes | target/test-classes: javac, kotlinc and surefire see them with no class-path plumbing
2. every AAR's res/ is copied to target/aar-res/<name>, rewritten so that Debian's aapt (v1, framework API 29)
   accepts what aapt2 accepts:  <id>-tags, <macro>s, duplicate styleable attrs, android: attributes newer
   than the framework, resource folders qualified -vNN above it
3. aapt: the binary resources apk that Robolectric loads (android_resource_apk in test_config.properties),
   the app's R.java and R.txt; then, as Gradle does, one small R.java per library package holding only the
   symbols of that library's own R.txt with the app's final ids (aapt --extra-packages would copy the whole
   2 MB app R into all 34 packages: ~76 MB of source)
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, fw = sys.argv[1:4]
LIBS = os.path.join(target, "android-libs")
aars = [os.path.join(LIBS, s, f) for s in ("main", "test") if os.path.isdir(os.path.join(LIBS, s))
        for f in sorted(os.listdir(os.path.join(LIBS, s))) if f.endswith((".aar", ".jar"))]
gen, out_res, apk = (os.path.join(target, p) for p in ("generated-sources/aapt", "aar-res", "resources.ap_"))
stamp = os.path.join(target, "aar-res.stamp")


def newest(paths):
    m = 0
    for p in paths:
        for root, _, files in (os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]):
            for f in files:
                m = max(m, os.path.getmtime(os.path.join(root, f)))
    return m


inputs = aars + [os.path.join(base, "src/main/res"), os.path.join(base, "src/main/assets"), os.path.join(base, "src/main/AndroidManifest.xml"), __file__]
if os.path.exists(stamp) and os.path.exists(apk) and os.path.isdir(os.path.join(target, "classes/androidx")) \
        and newest(inputs) <= os.path.getmtime(stamp):
    print("android-res: up to date")
    sys.exit(0)

# public resources of the framework aapt links against (API 29 for Debian's android-framework-res)
dump = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True, check=True).stdout
public = set(re.findall(r"spec resource 0x01\w+ android:(\w+/\w+): flags=0x4", dump))
fw_api = int(re.search(r"sdkVersion:'(\d+)'", subprocess.run(
    ["aapt", "dump", "badging", fw], capture_output=True, text=True).stdout).group(1))

shutil.rmtree(out_res, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
libs = []  # (name, res dir or None, package if the AAR has an R.txt else None, R.txt text)
for aar in aars:
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(target, "test-classes" if os.sep + "test" + os.sep in aar else "classes")
    skip = lambda n: n.endswith("/") or n in ("META-INF/MANIFEST.MF", "module-info.class") or \
        n.startswith("META-INF/versions/") or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n)
    if aar.endswith(".jar"):                          # a plain jar of the closure
        with zipfile.ZipFile(aar) as cz:
            for n in cz.namelist():
                if not skip(n):
                    cz.extract(n, dest)
        continue
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            z.extract(j, os.path.join(out_res, name))
            with zipfile.ZipFile(os.path.join(out_res, name, j)) as cz:
                for n in cz.namelist():
                    if not skip(n):
                        cz.extract(n, dest)
        res = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        for n in res:
            z.extract(n, os.path.join(out_res, name))
        rtxt = z.read("R.txt").decode().strip() if "R.txt" in z.namelist() else ""
        pkg = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
    libs.append((name, os.path.join(out_res, name, "res") if res else None, pkg if rtxt else None, rtxt))

# ---- make aapt2-era library resources digestible for aapt v1 ---------------------------------------------
def known(ref_type, n):
    return f"{ref_type}/{n}" in public

shim_attrs = set()
files = []
for _, rdir, _, _ in libs:
    if not rdir:
        continue
    for d in os.listdir(rdir):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > fw_api:          # needs a newer framework than aapt links against
            shutil.rmtree(os.path.join(rdir, d))
            continue
        files += [os.path.join(rdir, d, f) for f in os.listdir(os.path.join(rdir, d)) if f.endswith(".xml")]

texts = {f: open(f, encoding="utf-8").read() for f in files}
macros = {}
for f, t in texts.items():
    for m in re.finditer(r'<macro name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
        macros[m.group(1)] = m.group(2).strip()


for f, t in texts.items():
    o = t
    t = re.sub(r'<macro name="[^"]+"\s*>.*?</macro>', "", t, flags=re.S)
    for _ in range(3):
        t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)

    def styleable(m):
        seen, body = set(), []
        for a in re.findall(r"<attr\b[^>]*?/>|<attr\b[^>]*>.*?</attr>", m.group(2), re.S):
            n = re.search(r'name="([^"]+)"', a).group(1)
            if n.startswith("android:"):            # a framework attr is only referenced, never (re)defined
                if known("attr", n[8:]):
                    a = f'<attr name="{n}"/>'
                else:
                    shim_attrs.add(n[8:])
                    a, n = f'<attr name="android_{n[8:]}"/>', "android_" + n[8:]
            if n not in seen:
                seen.add(n)
                body.append(a)
        return m.group(1) + "\n".join(body) + m.group(3)
    t = re.sub(r"(<declare-styleable\b[^>]*[^/]>)(.*?)(</declare-styleable>)", styleable, t, flags=re.S)
    # style items and xml attributes naming framework attrs that API fw_api does not have
    t = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
               lambda m: m.group(0) if known("attr", m.group(1)) else "", t, flags=re.S)
    t = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if known("attr", m.group(1)) else "", t)
    t = re.sub(r"[?@]android:(?:(attr|color|drawable|dimen|style|string|integer|bool|anim|id)/)?(\w+)",
               lambda m: m.group(0) if known(m.group(1) or "attr", m.group(2)) else "@null", t)
    if os.sep + "values" not in f:                # aapt2 allows @id/x before the @+id/x that defines it
        t = t.replace('"@id/', '"@+id/')
    if t != o:
        open(f, "w", encoding="utf-8").write(t)

shim = os.path.join(out_res, "_shim", "res")
os.makedirs(os.path.join(shim, "values"))
with open(os.path.join(shim, "values", "values.xml"), "w") as f:
    f.write("<resources>\n" + "".join(
        f'  <attr name="android_{a}" format="reference|string|integer|float|boolean|color|dimension|fraction"/>\n'
        for a in sorted(shim_attrs)) + "</resources>\n")

symbols = os.path.join(target, "aapt-symbols")
os.makedirs(symbols, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-S", os.path.join(base, "src/main/res"), "-S", shim]
for _, rdir, _, _ in libs:
    if rdir:
        cmd += ["-S", rdir]
if os.path.isdir(os.path.join(base, "src/main/assets")):
    cmd += ["-A", os.path.join(base, "src/main/assets")]
cmd += ["-I", fw, "-J", gen, "-F", apk, "--output-text-symbols", symbols]
print("android-res:", " ".join(cmd[:12]), "... -I", fw, "-J", gen, "-F", apk, "--output-text-symbols", symbols)
r = subprocess.run(cmd)
if r.returncode:
    sys.exit(r.returncode)

# R class of each library package: the library's own R.txt symbols with the app's final ids
app = {}
for line in open(os.path.join(symbols, "R.txt")):
    kind, typ, n, val = line.rstrip("\n").split(" ", 3)
    app[(typ, n)] = val
pkgs, missing = {}, 0
for _, _, pkg, rtxt in libs:
    if pkg:
        for line in filter(None, rtxt.splitlines()):
            kind, typ, n, val = line.split(" ", 3)
            if (typ, n) not in app:   # only in dropped -vNN folders (material's dynamic colours): keeps the lib's 0
                missing += 1
            pkgs.setdefault(pkg, {}).setdefault(typ, {})[n] = (kind, app.get((typ, n), val))
for pkg, types in pkgs.items():
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for typ, fields in sorted(types.items()):
            f.write(f"  public static final class {typ} {{\n")
            for n, (kind, val) in sorted(fields.items()):
                f.write(f"    public static final {kind} {n} = {val};\n")
            f.write("  }\n")
        f.write("}\n")
open(stamp, "w").close()
print(f"android-res: {len(aars)} libraries ({len(libs)} AARs), {len(files)} library xml files checked, "
      f"{len(shim_attrs)} shimmed android attrs {sorted(shim_attrs)}, R classes for {len(pkgs)} library packages"
      f" ({missing} symbols not in the app's table)")
