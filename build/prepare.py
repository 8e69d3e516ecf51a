"""Prepares the Android parts of the Maven build (run in generate-sources).

1. Unpacks the classes of every AAR that Maven copied to target/aar/{main,test} into
   target/classes (test-only AARs into target/test-classes), keeping Kotlin module files
   and merging META-INF/services.
2. Copies each library's res/ aside, adapted for Debian's aapt (API 29 framework), and runs
   aapt once: R.java for the app and every library package, and target/resources.ap_.
3. Compiles the R classes into target/classes.
4. Copies the app's sources (src/main/java and stubs/) to target/app-src, which Kotlin and
   javac compile.
"""
import os, re, shutil, subprocess, sys, zipfile

base, framework = sys.argv[1], sys.argv[2]
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
API = 29


def unpack_jar(data, dest, services):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith("/"):
                continue
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(jar.read(name))
                continue
            if name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def unpack_aars(folder, dest, skip=()):
    services, done = {}, []
    if not os.path.isdir(folder):
        return done
    for aar in sorted(os.listdir(folder)):
        if not aar.endswith(".aar") or aar in skip:
            continue
        done.append(aar)
        with zipfile.ZipFile(os.path.join(folder, aar)) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    import io
                    unpack_jar(io.BytesIO(z.read(name)), dest, services)
    for name, parts in services.items():
        out = os.path.join(dest, name)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "ab") as f:
            for p in parts:
                f.write(p.rstrip(b"\n") + b"\n")
    return done


def known_attrs():
    out = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))


def adapt_res(aar_path, dest, attrs):
    """Returns the AAR's package when it has resources."""
    with zipfile.ZipFile(aar_path) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
        m = re.search(r'package="([^"]+)"', manifest)
        pkg = m.group(1) if m else None
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        rtxt = z.read("R.txt").strip() if "R.txt" in names else b""
        if not pkg or not (res or rtxt):
            return None
        for n in res:
            folder = n.split("/")[1]
            v = re.search(r"-v(\d+)", folder)
            if v and int(v.group(1)) > API:
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item name="\1" type="id"/>', text)

                def attr_ok(match):
                    return match.group(0) if match.group(1) in attrs else ""
                text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', attr_ok, text)
                text = re.sub(r'<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                              lambda mt: mt.group(0) if mt.group(1) in attrs else "", text)
                text = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                              lambda mt: mt.group(0) if mt.group(1) in attrs else "", text)
                data = text.encode("utf-8")
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)
        if not os.path.isdir(os.path.join(dest, "res")):
            os.makedirs(os.path.join(dest, "res", "values"), exist_ok=True)
        return pkg


def copy_sources():
    dest = os.path.join(target, "app-src")
    shutil.rmtree(dest, ignore_errors=True)
    for root in ("src/main/java", "stubs"):
        top = os.path.join(base, root)
        for folder, _, files in os.walk(top):
            for name in files:
                path = os.path.join(folder, name)
                if not name.endswith((".kt", ".java")):
                    continue
                out = os.path.join(dest, root.replace("/", "_"), os.path.relpath(path, top))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(path, out)


def main():
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = unpack_aars(os.path.join(target, "aar", "main"), classes)
    unpack_aars(os.path.join(target, "aar", "test"), test_classes, skip=set(main_aars))

    attrs = known_attrs()
    lib_res = os.path.join(target, "lib-res")
    shutil.rmtree(lib_res, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in main_aars:
        dest = os.path.join(lib_res, aar[:-4])
        pkg = adapt_res(os.path.join(target, "aar", "main", aar), dest, attrs)
        if pkg and pkg not in packages and pkg != "com.example.mariamolina":
            packages.append(pkg)
            res_dirs += ["-S", os.path.join(dest, "res")]
    gen = os.path.join(target, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
           "-S", os.path.join(base, "src/main/res")] + res_dirs + [
           "--extra-packages", ":".join(packages), "-J", gen,
           "-F", os.path.join(target, "resources.ap_"), "--min-sdk-version", "24"]
    subprocess.run(cmd, check=True)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    subprocess.run(["javac", "-nowarn", "--release", "17", "-d", classes] + sources, check=True)
    copy_sources()


main()
